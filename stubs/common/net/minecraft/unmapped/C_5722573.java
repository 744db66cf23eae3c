package net.minecraft.unmapped;

/** Stand-in for the game's client play network handler. */
public class C_5722573 {
}
