/*
 * Adds per-player stat tracking to the player class by catching the start of its kill callbacks
 * and turning each one into a stat increment of one. A ServerPlayerStats is created lazily on the
 * first successful server_stats$getStats call. Both increments and saves go through that getter,
 * so they do nothing whenever it returns null.
 */
package net.cydavia.server_stats.mixin.common;

import net.cydavia.server_stats.stats.ServerPlayerStats;
import net.cydavia.server_stats.stats.Stat;
import net.cydavia.server_stats.stats.Stats;
import net.cydavia.server_stats.types.StatsPlayer;
import net.minecraft.client.Minecraft;
import net.minecraft.unmapped.C_0539808;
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
      // The cast through Object is needed because the mixin class is not declared as a subtype of
      // the target, though at runtime this is the player.
      return (C_9590849) (Object) this;
   }

   @Override
   public void server_stats$incrementStat(Stat stat, int amount) {
      ServerPlayerStats stats = server_stats$getStats();
      if (stats != null) stats.increment(this.getPlayer(), stat, amount);
   }

   @Override
   public void server_stats$saveStats() {
      ServerPlayerStats stats = server_stats$getStats();
      if (stats != null) stats.save();
   }

   @Override
   @Nullable
   public ServerPlayerStats server_stats$getStats() {
      // While Minecraft.f_7951283.m_2812472() is true, null is returned and nothing is created or
      // installed.
      if (Minecraft.f_7951283.m_2812472()) {
         return null;
      }

      // Created lazily and installed as the client's stat handler
      if (this.server_stats$serverPlayerStats == null) {
         this.server_stats$serverPlayerStats = new ServerPlayerStats(this.getPlayer());
         Minecraft.f_7951283.f_8029336.player_stats$override(this.server_stats$serverPlayerStats);
      }

      return this.server_stats$serverPlayerStats;
   }

   @Inject(method = "onKill", at = @At("HEAD"))
   private void onKill(C_6607881 entity, CallbackInfo callbackInfo) {
      this.getPlayer().server_stats$incrementStat(Stats.getEntityKillStat(entity), 1);
   }

   @Inject(method = "onKilled", at = @At("HEAD"))
   private void onKilled(C_0539808 entity, CallbackInfo callbackInfo) {
      // The null check skips deaths that have no source entity, since no killed-by stat can be
      // looked up for them.
      if (entity != null) this.getPlayer().server_stats$incrementStat(Stats.getKilledByEntityStat(entity), 1);
   }
}
