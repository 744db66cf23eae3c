/*
 * main counts one kill per argument and prints each distinct type's total.
 */
package net.minecraft.client;

import java.util.Arrays;

import net.cydavia.server_stats.compat.osl.Networking;
import net.minecraft.unmapped.C_3484171;
import net.minecraft.unmapped.C_4101426;
import net.minecraft.unmapped.C_6607881;
import net.minecraft.unmapped.C_9590849;

/** Stand-in for the game client: its stat handler, and whether it plays on a remote server. */
public class Minecraft {
    public static Minecraft f_7951283;
    public final C_4101426 f_8029336 = new C_4101426();
    public boolean f_2212464;

    public boolean m_2812472() {
        return f_2212464;
    }

    public static void main(String[] args) {
        f_7951283 = new Minecraft();
        new Networking().initClient();
        var player = new C_9590849("Player");
        for (String type : args) {
            player.onKill(new C_6607881(type));
        }
        Arrays.stream(args).distinct().forEach(type ->
            System.out.println(type + " kills: " + f_7951283.f_8029336.m_1960357(new C_3484171("stat.killEntity." + type))));
    }
}
