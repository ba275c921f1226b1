package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/** Stand-in for a thrown potion, such as a witch's. */
public class AbstractThrownPotion extends Projectile {
    public AbstractThrownPotion(Level level) {
        super(EntityType.SPLASH_POTION, level);
    }

    /**
     * Entity hits deal 2 damage; the game's potion applies its effects instead.
     */
    @Override
    public void onHit(HitResult result) {
        super.onHit(result);
    }
}
