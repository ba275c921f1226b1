package net.minecraft.resources;

/** Stand-in for a key naming one entry of a registry, such as a damage type. */
public final class ResourceKey<T> {
    private final Identifier id;

    private ResourceKey(Identifier id) {
        this.id = id;
    }

    /**
     * Two keys from one id are unequal here; the game interns keys, so it returns the same object.
     */
    public static <T> ResourceKey<T> create(String id) {
        return new ResourceKey<>(Identifier.parse(id));
    }
}
