package net.minecraft.world.entity;

/** Stand-in for the slots a living entity holds items in. */
public enum EquipmentSlot {
    MAINHAND,
    OFFHAND,
    FEET,
    LEGS,
    CHEST,
    HEAD
}
