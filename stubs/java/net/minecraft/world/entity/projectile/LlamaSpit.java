package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

/** Stand-in for a llama's spit. */
public class LlamaSpit extends Projectile {
    public LlamaSpit(Level level) {
        super(EntityType.LLAMA_SPIT, level);
    }

    /**
     * Here 2 mob-projectile damage; the game's spit deals 1.
     */
    @Override
    public void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
    }
}
