package net.minecraft.world.entity.projectile.hurtingprojectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

/** Stand-in for a ghast's fireball. */
public class LargeFireball extends Projectile {
    public LargeFireball(Level level) {
        super(EntityType.FIREBALL, level);
    }

    /**
     * Deals 2; the game's fireball deals 6 and explodes on hitting.
     */
    @Override
    public void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
    }
}
