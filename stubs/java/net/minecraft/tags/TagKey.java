package net.minecraft.tags;

import java.util.Set;
import net.minecraft.resources.ResourceKey;

/** Stand-in for a tag: a named set of registry entries. */
public final class TagKey<T> {
    private final Set<ResourceKey<T>> members;

    private TagKey(Set<ResourceKey<T>> members) {
        this.members = members;
    }

    @SafeVarargs
    public static <T> TagKey<T> of(ResourceKey<T>... members) {
        return new TagKey<>(Set.of(members));
    }

    public boolean contains(ResourceKey<T> key) {
        return members.contains(key);
    }
}
