package net.minecraft.unmapped;

/** Stand-in for the game's living entity. */
public class C_6607881 extends C_0539808 {
    public C_6607881(String name) {
        super(name);
    }
}
