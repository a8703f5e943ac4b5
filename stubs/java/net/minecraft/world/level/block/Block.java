// Stand-in for Minecraft's Block: a block type with one state and a set of block tags.
package net.minecraft.world.level.block;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class Block extends BlockBehaviour implements ItemLike {
    private final BlockState defaultState = new BlockState(this);
    /**
     * Filled in code by Blocks rather than from data packs as in Minecraft, and open to change by
     * any caller of tags().
     */
    private final Set<TagKey<Block>> tags = new HashSet<>();

    public Block(Properties properties) {
        super(properties);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    @Override
    public Item asItem() {
        return Item.BY_BLOCK.getOrDefault(this, Items.AIR);
    }

    public Set<TagKey<Block>> tags() {
        return tags;
    }

    public boolean hasCollision() {
        return hasCollision;
    }

    public FluidState fluidState(BlockState state) {
        return getFluidState(state);
    }

    public boolean survives(BlockState state, LevelReader level, BlockPos pos) {
        return canSurvive(state, level, pos);
    }

    @Override
    public String toString() {
        return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}";
    }
}
