package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;

/** Stand-in for the game's damage types that its stand-in deals and the mod checks. */
public final class DamageTypes {
    public static final ResourceKey<DamageType> MOB_ATTACK = ResourceKey.create("mob_attack");
    public static final ResourceKey<DamageType> MOB_ATTACK_NO_AGGRO = ResourceKey.create("mob_attack_no_aggro");
    public static final ResourceKey<DamageType> MOB_PROJECTILE = ResourceKey.create("mob_projectile");
    public static final ResourceKey<DamageType> EXPLOSION = ResourceKey.create("explosion");
    public static final ResourceKey<DamageType> GENERIC = ResourceKey.create("generic");

    private DamageTypes() {
    }
}
