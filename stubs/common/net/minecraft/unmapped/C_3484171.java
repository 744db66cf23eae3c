package net.minecraft.unmapped;

/** Stand-in for the game's stat, known by its id. */
public class C_3484171 {
    public final String f_id;

    public C_3484171(String id) {
        this.f_id = id;
    }
}
