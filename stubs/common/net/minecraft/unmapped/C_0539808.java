package net.minecraft.unmapped;

/** Stand-in for the game's entity, known by its name. */
public class C_0539808 {
    private final String name;

    public C_0539808(String name) {
        this.name = name;
    }

    public String m_3712604() {
        return name;
    }
}
