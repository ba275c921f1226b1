package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.Level;

/** Stand-in for a mob, of any type; its melee attack hurts the target with mob-attack damage. */
public class Mob extends LivingEntity {
    public Mob(EntityType type, Level level) {
        super(type, level);
    }

    /**
     * Always deals 3 damage here; the game uses the mob's attack damage.
     */
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        return target.hurtServer(level, new DamageSource(DamageTypes.MOB_ATTACK, this, this), 3f);
    }
}
