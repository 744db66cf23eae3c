/*
 * Kills a test player once by a zombie and once with a null killer, then expects the client's stat
 * handler to show exactly one zombie death.
 */
package net.cydavia.server_stats;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.Minecraft;
import net.minecraft.unmapped.C_3484171;
import net.minecraft.unmapped.C_6607881;
import net.minecraft.unmapped.C_9590849;

import org.junit.jupiter.api.Test;

/** The mod's job on the 001_serverstats client. */
class ServerStatsTest {
    @Test
    void countsKillers() {
        Minecraft.f_7951283 = new Minecraft();
        var player = new C_9590849("Counter");
        player.onKilled(new C_6607881("Zombie"));
        // The null killer must be skipped without throwing, or the total would not stay at 1.
        player.onKilled(null);
        assertEquals(1, Minecraft.f_7951283.f_8029336.m_1960357(new C_3484171("stat.entityKilledBy.Zombie")));
    }
}
