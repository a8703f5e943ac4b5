// Stand-in for Minecraft's Holder: a reference to a registered (or direct) value.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    default boolean is(TagKey<T> tag) {
        // Always false here; Minecraft's registered holders answer from their bound tags.
        return false;
    }

    default Optional<ResourceKey<T>> unwrapKey() {
        return Optional.empty();
    }

    static <T> Holder<T> direct(T value) {
        return () -> value;
    }

    /** A holder named by its key; holders with the same key are equal. */
    interface Reference<T> extends Holder<T> {

        static <T> Reference<T> of(ResourceKey<T> key, T value) {
            record Ref<T>(ResourceKey<T> key, T value) implements Reference<T> {
                @Override
                public Optional<ResourceKey<T>> unwrapKey() {
                    return Optional.of(key);
                }
            }
            return new Ref<>(key, value);
        }
    }
}
