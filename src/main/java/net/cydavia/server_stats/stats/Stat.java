package net.cydavia.server_stats.stats;

import net.minecraft.unmapped.C_3484171;

/** A stat of the game that the mod counts. */
public class Stat extends C_3484171 {
    public Stat(String id) {
        super(id);
    }
}
