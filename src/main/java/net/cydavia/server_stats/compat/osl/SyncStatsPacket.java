package net.cydavia.server_stats.compat.osl;

import java.io.DataInput;
import java.io.IOException;

import net.cydavia.server_stats.stats.ServerPlayerStats;

/** The stats that a client receives on the "server_stats|s" channel. */
public record SyncStatsPacket(ServerPlayerStats data) {
    public SyncStatsPacket(DataInput in) throws IOException {
        this(new ServerPlayerStats(in));
    }
}
