// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and the stand-in's worlds use, with their tags.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

/**
 * Apart from water, each entry is a plain Block, so sand does not fall and farmland does not dry
 * back to dirt, unlike Minecraft.
 */
public final class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().noCollission().replaceable()));
    public static final Block STONE = block("stone");
    public static final Block GRASS_BLOCK = block("grass_block",
            BlockTags.DIRT, BlockTags.ANIMALS_SPAWNABLE_ON);
    public static final Block DIRT = block("dirt", BlockTags.DIRT);
    public static final Block FARMLAND = block("farmland");
    public static final Block SAND = block("sand");
    public static final Block COBBLESTONE = block("cobblestone");
    public static final Block BEDROCK = block("bedrock");
    public static final Block SNOW_BLOCK = block("snow_block");
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of().noCollission().replaceable()));
    public static final Block QUARTZ_BLOCK = block("quartz_block");
    public static final Block CHISELED_QUARTZ_BLOCK = block("chiseled_quartz_block");
    public static final Block QUARTZ_PILLAR = block("quartz_pillar");
    public static final Block SMOOTH_QUARTZ = block("smooth_quartz");

    @SafeVarargs
    private static Block block(String path, TagKey<Block>... tags) {
        return register(path, new Block(Properties.of()), tags);
    }

    @SafeVarargs
    private static Block register(String path, Block block, TagKey<Block>... tags) {
        block.tags().addAll(java.util.List.of(tags));
        return Registry.register(BuiltInRegistries.BLOCK, path, block);
    }

    private Blocks() {}
}
