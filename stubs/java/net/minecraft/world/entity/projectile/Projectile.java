package net.minecraft.world.entity.projectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Stand-in for a projectile with an owner. onHit passes an entity hit to onHitEntity, which, in a
 * server's level, hurts the entity with the projectile as the direct and the owner as the causing one.
 */
public class Projectile extends Entity {
    private Entity owner;

    public Projectile(EntityType type, Level level) {
        super(type, level);
    }

    public Entity getOwner() {
        return owner;
    }

    public void setOwner(Entity owner) {
        this.owner = owner;
    }

    public void onHit(HitResult result) {
        if (result instanceof EntityHitResult entityHit) {
            onHitEntity(entityHit);
        }
    }

    /**
     * Every projectile deals 2 as mob_projectile here, unlike the game, where the damage and type
     * depend on the projectile.
     */
    public void onHitEntity(EntityHitResult result) {
        if (level() instanceof ServerLevel serverLevel) {
            result.getEntity().hurtServer(serverLevel, new DamageSource(DamageTypes.MOB_PROJECTILE, this, owner), 2f);
        }
    }
}
