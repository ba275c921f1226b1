package net.minecraft.world;

/** Stand-in for the hand a player acts with. */
public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND
}
