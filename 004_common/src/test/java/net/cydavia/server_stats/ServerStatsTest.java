/*
 * Checks the mod on the 004_common client: kills and deaths show up through the client's stat
 * handler, and a remote-server client keeps no stats. It also checks that saved stats load back
 * for a new player of the same name, and that a stats packet's counts are shown.
 */
package net.cydavia.server_stats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import net.cydavia.server_stats.compat.osl.Networking;
import net.minecraft.client.Minecraft;
import net.minecraft.unmapped.C_1161898;
import net.minecraft.unmapped.C_3484171;
import net.minecraft.unmapped.C_6607881;
import net.minecraft.unmapped.C_9590849;
import net.ornithemc.osl.networking.api.client.ClientPlayNetworking;

import org.junit.jupiter.api.Test;

/** The mod's jobs on the 004_common client. */
class ServerStatsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh client that replaces
     * the static one the code under test reads.
     */
    private final Minecraft client = Minecraft.f_7951283 = new Minecraft();
    private final C_6607881 zombie = new C_6607881("Zombie");

    private int shown(String id) {
        return client.f_8029336.m_1960357(new C_3484171(id));
    }

    @Test
    void countsKillsAndDeaths() {
        var player = new C_9590849("Counter");
        player.onKill(zombie);
        player.onKill(zombie);
        player.onKilled(new C_1161898(zombie));
        // A damage source with no attacker must add no death, which keeps the entityKilledBy count
        // at 1.
        player.onKilled(new C_1161898(null));
        assertEquals(2, shown("stat.killEntity.Zombie"));
        assertEquals(1, shown("stat.entityKilledBy.Zombie"));
    }

    @Test
    void countsNothingOnARemoteServer() {
        client.f_2212464 = true;
        var player = new C_9590849("Remote");
        player.onKill(zombie);
        player.server_stats$saveStats();
        assertNull(player.server_stats$getStats());
    }

    @Test
    void loadsSavedStats() {
        var player = new C_9590849("Saver");
        player.onKill(zombie);
        // The count is read back rather than fixed at 1, because ServerPlayerStats loads an
        // existing stats/Saver.properties, so kills from earlier runs may already be there.
        int kills = shown("stat.killEntity.Zombie");
        player.server_stats$saveStats();
        // A fresh player under the same name reads the file that save just wrote, and getStats
        // must make the client show those counts again.
        new C_9590849("Saver").server_stats$getStats();
        assertEquals(kills, shown("stat.killEntity.Zombie"));
    }

    @Test
    void showsReceivedStats() throws Exception {
        // Registers the stats channel's listener; without it receive finds no listener, returns
        // false and nothing is shown.
        new Networking().initClient();
        var bytes = new ByteArrayOutputStream();
        // One properties line written with writeUTF, matching the ServerPlayerStats constructor
        // that reads one UTF string and loads it as Properties.
        new DataOutputStream(bytes).writeUTF("stat.killEntity.Zombie=5");
        ClientPlayNetworking.receive(Constants.STATS_PACKET_CHANNEL, bytes.toByteArray());
        assertEquals(5, shown("stat.killEntity.Zombie"));
    }
}
