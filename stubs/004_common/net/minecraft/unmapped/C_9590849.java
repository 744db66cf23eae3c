package net.minecraft.unmapped;

import net.cydavia.server_stats.types.StatsPlayer;

/** Stand-in for the game's player on the 004_common client. */
public class C_9590849 extends C_6607881 implements StatsPlayer {
    public C_9590849(String name) {
        super(name);
    }

    public void onKilled(C_1161898 source) {
    }

    public void onKill(C_6607881 entity) {
    }
}
