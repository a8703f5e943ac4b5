// Stand-in for Minecraft's Registry: id <-> value lookups of registered objects.
package net.minecraft.core;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    ResourceLocation getKey(T value);

    T get(ResourceLocation id);

    Set<ResourceLocation> keySet();

    static <T, V extends T> V register(Registry<T> registry, ResourceLocation id, V value) {
        ((MappedRegistry<T>) registry).register(id, value);
        return value;
    }

    static <T, V extends T> V register(Registry<T> registry, String path, V value) {
        return register(registry, ResourceLocation.withDefaultNamespace(path), value);
    }
}
