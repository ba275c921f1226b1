package net.minecraft.world.phys;

/** Stand-in for what a ray or a projectile hit. */
public abstract class HitResult {
}
