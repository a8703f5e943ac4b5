// Stand-in for Minecraft's BiomeTags: the biome tags the mod reads.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public final class BiomeTags {
    public static final TagKey<Biome> IS_FOREST = TagKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("is_forest"));
    public static final TagKey<Biome> IS_JUNGLE = TagKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("is_jungle"));

    private BiomeTags() {}
}
