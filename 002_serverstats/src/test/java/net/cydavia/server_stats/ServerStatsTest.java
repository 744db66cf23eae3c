package net.cydavia.server_stats;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.unmapped.C_3484171;
import net.minecraft.unmapped.C_6607881;
import net.minecraft.unmapped.C_9590849;

import org.junit.jupiter.api.Test;

/** The mod's job on the 002_serverstats dedicated server, with no client. */
class ServerStatsTest {
    @Test
    void countsKills() {
        var player = new C_9590849("Counter");
        player.onKill(new C_6607881("Zombie"));
        assertEquals(1, player.server_stats$getStats().m_1960357(new C_3484171("stat.killEntity.Zombie")));
    }
}
