/*
 * Mixed into C_9590849, this adds per-player stat tracking through StatsPlayer. A
 * ServerPlayerStats instance is created lazily and handed to the client's f_8029336 handler.
 * Increments and saves both go through server_stats$getStats, so they do nothing while it returns
 * null. The two injections each add one to an entity-based stat.
 */
package net.cydavia.server_stats.mixin.common;

import net.cydavia.server_stats.stats.ServerPlayerStats;
import net.cydavia.server_stats.stats.Stat;
import net.cydavia.server_stats.stats.Stats;
import net.cydavia.server_stats.types.StatsPlayer;
import net.minecraft.client.Minecraft;
import net.minecraft.unmapped.C_0539808;
import net.minecraft.unmapped.C_1161898;
import net.minecraft.unmapped.C_6607881;
import net.minecraft.unmapped.C_9590849;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(C_9590849.class)
public class PlayerEntityMixin implements StatsPlayer {
    @Unique
    private ServerPlayerStats server_stats$serverPlayerStats = null;

    private C_9590849 getPlayer() {
        // The cast through Object is needed because the compiler sees this as the mixin class. At
        // runtime it is the target C_9590849.
        return (C_9590849)(Object)this;
    }

    @Override
    public void server_stats$incrementStat(Stat stat, int amount) {
        var stats = server_stats$getStats();

        if (stats != null) {
            stats.increment(getPlayer(), stat, amount);
        }
    }

    @Override
    public void server_stats$saveStats() {
        var stats = server_stats$getStats();

        if (stats != null) {
            stats.save();
        }
    }

    @Override
    @Nullable
    public ServerPlayerStats server_stats$getStats() {
        // This is checked before the cache, so an existing instance is also hidden while it
        // returns true.
        if (Minecraft.f_7951283.m_2812472()) {
            return null;
        }

        // Create the stats lazily and hand them to the client's stat handler
        if (server_stats$serverPlayerStats == null) {
            server_stats$serverPlayerStats = new ServerPlayerStats(getPlayer());
            Minecraft.f_7951283.f_8029336.player_stats$override(server_stats$serverPlayerStats);
        }

        return server_stats$serverPlayerStats;
    }

    @Inject(method = "onKill", at = @At("HEAD"))
    private void onKill(C_6607881 entity, CallbackInfo ci) {
        getPlayer().server_stats$incrementStat(Stats.getEntityKillStat(entity), 1);
    }

    @Inject(method = "onKilled", at = @At("HEAD"))
    private void onKilled(C_1161898 source, CallbackInfo ci) {
        // The kill is only counted when m_6738043() gives a non-null value.
        if (source.m_6738043() != null) {
            getPlayer().server_stats$incrementStat(Stats.getKilledByEntityStat(source.m_6738043()), 1);
        }
    }
}
