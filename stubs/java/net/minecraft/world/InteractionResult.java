package net.minecraft.world;

/** Stand-in for the outcome of an interaction; PASS lets the game go on. */
public enum InteractionResult {
    SUCCESS,
    FAIL,
    PASS
}
