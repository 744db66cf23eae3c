package net.minecraft.unmapped;

/** Stand-in for the game's damage source: its attacker, null for none. */
public class C_1161898 {
    private final C_0539808 attacker;

    public C_1161898(C_0539808 attacker) {
        this.attacker = attacker;
    }

    public C_0539808 m_6738043() {
        return attacker;
    }
}
