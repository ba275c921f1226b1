package net.minecraft.world.phys;

/** Stand-in for a hit on a block. */
public class BlockHitResult extends HitResult {
}
