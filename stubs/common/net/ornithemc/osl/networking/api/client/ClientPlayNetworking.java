/*
 * receive reads a payload with its channel's reader and passes it to that channel's listener; an
 * unregistered channel gives false.
 */
package net.ornithemc.osl.networking.api.client;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.unmapped.C_5722573;

/** Stand-in for OSL's client networking: a payload goes to its channel's listener. */
public class ClientPlayNetworking {
    private static final Map<String, Reader<Boolean>> LISTENERS = new HashMap<>();

    public static <T> void registerListener(String channel, Reader<T> reader, Listener<T> listener) {
        LISTENERS.put(channel, in -> listener.handle(Minecraft.f_7951283, new C_5722573(), reader.read(in)));
    }

    public static boolean receive(String channel, byte[] data) throws IOException {
        var listener = LISTENERS.get(channel);
        return listener != null && listener.read(new DataInputStream(new ByteArrayInputStream(data)));
    }

    /** Reads a payload. */
    public interface Reader<T> {
        T read(DataInput in) throws IOException;
    }

    /** Handles a payload read. */
    public interface Listener<T> {
        boolean handle(Minecraft minecraft, C_5722573 handler, T payload);
    }
}
