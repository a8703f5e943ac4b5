// Stand-in for Minecraft's BlockStateProvider: the block state a feature places at a position.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockStateProvider {
    public abstract BlockState getState(RandomSource random, BlockPos pos);

    public static BlockStateProvider simple(Block block) {
        return new BlockStateProvider() {
            @Override
            public BlockState getState(RandomSource random, BlockPos pos) {
                return block.defaultBlockState();
            }
        };
    }
}
