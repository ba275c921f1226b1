package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

/** Stand-in for a shulker's bullet. */
public class ShulkerBullet extends Projectile {
    public ShulkerBullet(Level level) {
        super(EntityType.SHULKER_BULLET, level);
    }

    /**
     * The game's bullet deals 4 and adds levitation; here 2.
     */
    @Override
    public void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
    }
}
