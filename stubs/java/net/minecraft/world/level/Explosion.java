package net.minecraft.world.level;

import net.minecraft.world.phys.Vec3;

/** Stand-in for an explosion in a level: its centre and radius. */
public class Explosion {
    private final double x;
    private final double y;
    private final double z;
    private final float radius;

    public Explosion(double x, double y, double z, float radius) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
    }

    public void explode() {
        // The game breaks blocks and hurts entities in the radius here.
    }

    public Vec3 center() {
        return new Vec3(x, y, z);
    }

    public float radius() {
        return radius;
    }
}
