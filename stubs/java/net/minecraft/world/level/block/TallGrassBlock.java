// Stand-in for Minecraft's TallGrassBlock: a plant that survives on the block below only if it may be placed there.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class TallGrassBlock extends Block {
    public TallGrassBlock(Properties properties) {
        super(properties);
    }

    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        return state.is(BlockTags.DIRT) || state.is(Blocks.FARMLAND);
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos below = pos.below();
        // No NeoForge soil check is asked first, so only mayPlaceOn decides.
        return mayPlaceOn(level.getBlockState(below), level, below);
    }
}
