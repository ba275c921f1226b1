package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

/** Stand-in for a thrown trident. */
public class ThrownTrident extends AbstractArrow {
    public ThrownTrident(Level level) {
        super(EntityType.TRIDENT, level);
    }

    /**
     * Deals 2; the game's trident deals 8 of its own type.
     */
    @Override
    public void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
    }
}
