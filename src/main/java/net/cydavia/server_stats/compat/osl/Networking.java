/*
 * Registers a client listener on the stats packet channel. It decodes each payload as a
 * SyncStatsPacket and passes its data to player_stats$override on f_8029336, the same hook the
 * player mixin uses for its lazily created stats.
 */
package net.cydavia.server_stats.compat.osl;

import net.cydavia.server_stats.Constants;
import net.minecraft.client.Minecraft;
import net.minecraft.unmapped.C_5722573;
import net.ornithemc.osl.entrypoints.api.client.ClientModInitializer;
import net.ornithemc.osl.networking.api.client.ClientPlayNetworking;

public class Networking implements ClientModInitializer {
   @Override
   public void initClient() {
      ClientPlayNetworking.registerListener(
         Constants.STATS_PACKET_CHANNEL,
         SyncStatsPacket::new,
         (Minecraft minecraft, C_5722573 handler, SyncStatsPacket payload) -> {
            Minecraft.f_7951283.f_8029336.player_stats$override(payload.data());
            return true;
         }
      );
   }
}
