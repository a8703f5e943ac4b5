// Stand-in for Minecraft's LevelAccessor: a level's difficulty.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;

public interface LevelAccessor extends LevelReader {
    Difficulty getDifficulty();

    default DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        // Ignores the position; Minecraft's depends on time and place.
        return new DifficultyInstance();
    }
}
