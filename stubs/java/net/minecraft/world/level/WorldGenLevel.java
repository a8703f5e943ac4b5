// Stand-in for Minecraft's WorldGenLevel: a level as a world-generation feature reads and places blocks in it.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface WorldGenLevel extends ServerLevelAccessor {
    boolean setBlock(BlockPos pos, BlockState state, int flags);

    int getMinBuildHeight();
}
