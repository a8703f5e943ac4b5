// Stand-in for Minecraft's LevelReader: heights, light, sky and biomes.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
    int getHeight(Heightmap.Types type, int x, int z);

    int getRawBrightness(BlockPos pos, int skyDarken);

    int getMaxLocalRawBrightness(BlockPos pos);

    Holder<Biome> getBiome(BlockPos pos);

    boolean noCollision(Entity entity);

    default boolean canSeeSky(BlockPos pos) {
        return pos.getY() >= getHeight(Heightmap.Types.MOTION_BLOCKING, pos.getX(), pos.getZ());
    }

}
