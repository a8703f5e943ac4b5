// Stand-in for Minecraft's LevelReader: heights, light, sky and biomes.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public interface LevelReader extends BlockGetter {
    int getHeight(Heightmap.Types type, int x, int z);

    int getMaxLocalRawBrightness(BlockPos pos);

    Holder<Biome> getBiome(BlockPos pos);

    boolean noCollision(Entity entity);

    /** Stand-in: no entity here blocks building, so only solid blocks obstruct. */
    default boolean isUnobstructed(Entity entity) {
        return noCollision(entity);
    }

    default boolean containsAnyLiquid(AABB box) {
        for (int x = (int) Math.floor(box.minX); x < box.maxX; x++) {
            for (int y = (int) Math.floor(box.minY); y < box.maxY; y++) {
                for (int z = (int) Math.floor(box.minZ); z < box.maxZ; z++) {
                    if (!getFluidState(new BlockPos(x, y, z)).isEmpty()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Compares the y with the column height in this stub, so y 64 under a height of 64 sees the
     * sky; Minecraft instead asks whether sky light there is full.
     */
    default boolean canSeeSky(BlockPos pos) {
        return pos.getY() >= getHeight(Heightmap.Types.MOTION_BLOCKING, pos.getX(), pos.getZ());
    }

}
