package net.cydavia.server_stats.stats;

import net.minecraft.unmapped.C_0539808;
import net.minecraft.unmapped.C_6607881;

/** The kill and death stats of each entity type, under the game's own ids. */
public class Stats {
    public static Stat getEntityKillStat(C_6607881 entity) {
        return new Stat("stat.killEntity." + entity.m_3712604());
    }

    public static Stat getKilledByEntityStat(C_0539808 entity) {
        return new Stat("stat.entityKilledBy." + entity.m_3712604());
    }
}
