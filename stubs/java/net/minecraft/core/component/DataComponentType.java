// Stand-in for Minecraft's DataComponentType: a typed slot of item-stack data, saved when it has a codec.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public interface DataComponentType<T> {
    /** Null for components that are not saved. */
    Codec<T> codec();

    static <T> Builder<T> builder() {
        return new Builder<>();
    }

    class Builder<T> {
        private Codec<T> codec;

        public Builder<T> persistent(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        public Builder<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) {
            // The stream codec is dropped here; Minecraft keeps it for syncing.
            return this;
        }

        public DataComponentType<T> build() {
            Codec<T> saved = codec;
            return () -> saved;
        }
    }
}
