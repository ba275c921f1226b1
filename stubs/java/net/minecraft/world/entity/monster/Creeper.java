package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** Stand-in for a creeper: explodeCreeper sets off an explosion of radius 3 where it stands. */
public class Creeper extends Mob {
    public Creeper(Level level) {
        super(EntityType.CREEPER, level);
    }

    public void explodeCreeper() {
        level().explode(this, getX(), getY(), getZ(), 3f);
    }
}
