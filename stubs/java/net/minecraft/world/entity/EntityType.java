package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/** Stand-in for a kind of entity, registered under its id, with its height. */
public class EntityType {
    public static final EntityType PLAYER = new EntityType("player", 1.8f);
    public static final EntityType ZOMBIE = new EntityType("zombie", 1.95f);
    public static final EntityType SKELETON = new EntityType("skeleton", 1.99f);
    public static final EntityType CREEPER = new EntityType("creeper", 1.7f);
    public static final EntityType HORSE = new EntityType("horse", 1.6f);
    public static final EntityType ARROW = new EntityType("arrow", 0.5f);
    public static final EntityType TRIDENT = new EntityType("trident", 0.5f);
    public static final EntityType LLAMA_SPIT = new EntityType("llama_spit", 0.25f);
    public static final EntityType SHULKER_BULLET = new EntityType("shulker_bullet", 0.3125f);
    public static final EntityType FIREBALL = new EntityType("fireball", 1.0f);
    public static final EntityType SPLASH_POTION = new EntityType("splash_potion", 0.25f);
    public static final EntityType ITEM = new EntityType("item", 0.25f);
    private final float height;

    /**
     * The game's EntityType is generic and built by a builder; this one holds just a height and
     * registers itself when constructed.
     */
    public EntityType(String id, float height) {
        this.height = height;
        BuiltInRegistries.ENTITY_TYPE.register(Identifier.parse(id), this);
    }

    public float getHeight() {
        return height;
    }
}
