// Stand-in for Mojang's Codec: writes one value under a key of a compound tag and reads it back.
package com.mojang.serialization;

import java.util.function.BiFunction;

import net.minecraft.nbt.CompoundTag;

public interface Codec<A> {
    Codec<Integer> INT = of(CompoundTag::putInt, CompoundTag::getInt);

    void write(CompoundTag tag, String key, A value);

    A read(CompoundTag tag, String key);

    interface Writer<A> {
        void write(CompoundTag tag, String key, A value);
    }

    static <A> Codec<A> of(Writer<A> writer, BiFunction<CompoundTag, String, A> reader) {
        return new Codec<>() {
            @Override
            public void write(CompoundTag tag, String key, A value) {
                writer.write(tag, key, value);
            }

            @Override
            public A read(CompoundTag tag, String key) {
                return reader.apply(tag, key);
            }
        };
    }

    /** A codec that stores nothing and always reads the given value. */
    static <A> Codec<A> unit(A value) {
        return of((tag, key, v) -> { }, (tag, key) -> value);
    }
}
