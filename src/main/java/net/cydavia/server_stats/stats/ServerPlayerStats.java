/*
 * Keeps each stat's count as a string property keyed by the stat id. A player's counts are loaded
 * from stats/<name>.properties when that file exists; a packet's counts come from one UTF string.
 * Reads parse the stored text, increment reads and then writes back the sum, and save writes every
 * count to the player's file.
 */
package net.cydavia.server_stats.stats;

import java.io.DataInput;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.util.Properties;

import net.minecraft.unmapped.C_3484171;
import net.minecraft.unmapped.C_4101426;
import net.minecraft.unmapped.C_9590849;

/** A player's count of each stat, saved in stats/&lt;player name&gt;.properties. */
public class ServerPlayerStats extends C_4101426 {
    private final Properties counts = new Properties();
    private File file;

    public ServerPlayerStats(C_9590849 player) {
        file = new File("stats", player.m_3712604() + ".properties");
        // With no file, the player starts with no entries, so every count reads as 0.
        if (file.exists()) {
            try (var reader = new FileReader(file)) {
                counts.load(reader);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public ServerPlayerStats(DataInput in) throws IOException {
        counts.load(new StringReader(in.readUTF()));
    }

    @Override
    public int m_1960357(C_3484171 stat) {
        // A missing id gives "0", so incrementing a new stat by 2 stores "2"; a stored value that
        // is not an integer makes parseInt throw NumberFormatException.
        return Integer.parseInt(counts.getProperty(stat.f_id, "0"));
    }

    public void increment(C_9590849 player, Stat stat, int amount) {
        counts.setProperty(stat.f_id, String.valueOf(m_1960357(stat) + amount));
    }

    public void save() {
        // Creates the stats folder, relative to the working directory, before writing, since
        // FileWriter fails when the parent folder is missing.
        file.getParentFile().mkdirs();
        try (var writer = new FileWriter(file)) {
            counts.store(writer, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
