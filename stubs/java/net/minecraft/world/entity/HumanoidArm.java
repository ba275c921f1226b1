package net.minecraft.world.entity;

/** Stand-in for a player's arm. */
public enum HumanoidArm {
    LEFT,
    RIGHT
}
