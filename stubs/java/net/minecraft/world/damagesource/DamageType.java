package net.minecraft.world.damagesource;

/** Stand-in for a kind of damage; the game names each through a ResourceKey in DamageTypes. */
public final class DamageType {
    private DamageType() {
    }
}
