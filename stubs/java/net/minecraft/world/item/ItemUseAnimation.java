package net.minecraft.world.item;

/** Stand-in for the ways an item is used over time. */
public enum ItemUseAnimation {
    NONE,
    EAT,
    DRINK,
    BLOCK,
    BOW
}
