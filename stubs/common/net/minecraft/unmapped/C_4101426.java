package net.minecraft.unmapped;

/** Stand-in for the game's stat handler, with player_stats's hook to hand its reads to another. */
public class C_4101426 {
    private C_4101426 override;

    public int m_1960357(C_3484171 stat) {
        return override == null ? 0 : override.m_1960357(stat);
    }

    public void player_stats$override(C_4101426 handler) {
        override = handler;
    }
}
