package net.minecraft.core;

/** Stand-in for the six block faces. */
public enum Direction {
    DOWN,
    UP,
    NORTH,
    SOUTH,
    WEST,
    EAST
}
