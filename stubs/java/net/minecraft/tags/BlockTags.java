// Stand-in for Minecraft's BlockTags: the block tags the spawn rules and grass use.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> DIRT = TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace("dirt"));
    public static final TagKey<Block> ANIMALS_SPAWNABLE_ON = TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace("animals_spawnable_on"));

    private BlockTags() {}
}
