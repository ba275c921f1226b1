package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

/** Stand-in for the base of arrows and tridents. */
public abstract class AbstractArrow extends Projectile {
    protected AbstractArrow(EntityType type, Level level) {
        super(type, level);
    }

    /**
     * Flat 2 damage; the game scales arrow damage by speed.
     */
    @Override
    public void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
    }
}
