package net.minecraft.tags;

import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

/** Stand-in for the game's damage type tags. */
public final class DamageTypeTags {
    public static final TagKey<DamageType> IS_EXPLOSION = TagKey.of(DamageTypes.EXPLOSION);

    private DamageTypeTags() {
    }
}
