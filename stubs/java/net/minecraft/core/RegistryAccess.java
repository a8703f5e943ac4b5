// Stand-in for Minecraft's RegistryAccess: hands out key-named holders for any registry (e.g. enchantments).
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess EMPTY = new RegistryAccess() {
        @Override
        public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(net.minecraft.resources.ResourceKey<? extends Registry<? extends T>> registry) {
            // Every key yields a holder with a null value; Minecraft's EMPTY holds no registries
            // and throws.
            return key -> Holder.Reference.of(key, null);
        }
    };
}
