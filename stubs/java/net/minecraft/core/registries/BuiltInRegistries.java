package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;

/** Stand-in for the game's registries: entity types. */
public final class BuiltInRegistries {
    /**
     * Starts empty, unlike the game's registry of every entity type.
     */
    public static final Registry<EntityType> ENTITY_TYPE = new Registry<>();

    private BuiltInRegistries() {
    }
}
