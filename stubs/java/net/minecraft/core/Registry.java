package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;

/** Stand-in for a registry of the game's things by id. */
public class Registry<T> {
    private final Map<T, Identifier> keys = new HashMap<>();

    public void register(Identifier id, T value) {
        keys.put(value, id);
    }

    public Identifier getKey(T value) {
        return keys.get(value);
    }
}
