package net.cydavia.server_stats.types;

import net.cydavia.server_stats.stats.ServerPlayerStats;
import net.cydavia.server_stats.stats.Stat;

import org.jetbrains.annotations.Nullable;

/**
 * Interface for our server stats interactions.
 */
public interface StatsPlayer {
    /**
     * Get the current {@link ServerPlayerStats} instance.
     *
     * @return Instance of {@link ServerPlayerStats}.
     */
    default @Nullable ServerPlayerStats server_stats$getStats() {
        // Each default throws, so a StatsPlayer without the mixin's override fails loudly instead
        // of silently skipping stats.
        throw new RuntimeException("No implementation for server_stats$getStats found.");
    }

    /**
     * Increment a stat.
     *
     * @param stat Stat to increment.
     * @param amount Amount to increment stat by.
     */
    default void server_stats$incrementStat(Stat stat, int amount) {
        throw new RuntimeException("No implementation for server_stats$incrementStat found.");
    }

    /**
     * Save the player's stats.
     */
    default void server_stats$saveStats() {
        throw new RuntimeException("No implementation for server_stats$saveStats found.");
    }
}
