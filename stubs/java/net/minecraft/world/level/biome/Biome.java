// Stand-in for Minecraft's Biome: only the tags a biome carries.
package net.minecraft.world.level.biome;

import java.util.Set;

import net.minecraft.tags.TagKey;

public record Biome(Set<TagKey<Biome>> tags) {
    public static final Biome PLAINS = new Biome(Set.of());
}
