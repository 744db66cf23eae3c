/*
 * Mixin that merges the StatsPlayer methods and a private ServerPlayerStats field into C_9590849,
 * so increments and saves for one instance share one lazily created ServerPlayerStats. An
 * injection at the head of onKill adds one to the stat chosen for the killed entity.
 */
package net.cydavia.server_stats.mixin.common;

import net.cydavia.server_stats.stats.ServerPlayerStats;
import net.cydavia.server_stats.stats.Stat;
import net.cydavia.server_stats.stats.Stats;
import net.cydavia.server_stats.types.StatsPlayer;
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
        // The cast goes through Object because the compiler sees this as PlayerEntityMixin, while
        // at runtime the code runs inside C_9590849.
        return (C_9590849) (Object) this;
    }
    @Override
    public void server_stats$incrementStat(Stat stat, int amount) {
        ServerPlayerStats stats = server_stats$getStats();
        if (stats != null) {
            stats.increment(getPlayer(), stat, amount);
        }
    }

    @Override
    public void server_stats$saveStats() {
        ServerPlayerStats stats = server_stats$getStats();
        if (stats != null) {
            stats.save();
        }
    }

    @Override
    public @Nullable ServerPlayerStats server_stats$getStats() {
        // Created on first access and reused afterwards.
        if (server_stats$serverPlayerStats == null) {
            server_stats$serverPlayerStats = new ServerPlayerStats(getPlayer());
        }

        return server_stats$serverPlayerStats;
    }

    @Inject(method = "onKill", at = @At("HEAD"))
    private void onKill(C_6607881 entity, CallbackInfo callbackInfo) {
        getPlayer().server_stats$incrementStat(Stats.getEntityKillStat(entity), 1);
    }
}
