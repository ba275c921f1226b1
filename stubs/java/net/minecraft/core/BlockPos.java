/*
 * The game's BlockPos is a class with getX() accessors.
 */
package net.minecraft.core;

/** Stand-in for a block's position. */
public record BlockPos(int x, int y, int z) {
    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos above() {
        return new BlockPos(x, y + 1, z);
    }
}
