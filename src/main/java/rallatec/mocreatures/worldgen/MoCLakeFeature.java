/*
 * Carves a small lake into a sphere of radius 4 around the origin. place walks the 9×9×9 cube
 * around the origin and uses inBall and inBasin to sort each position. Positions at or above the
 * origin's height inside the sphere are cleared, positions below it are filled with the configured
 * fluid, and the configured barrier walls in any fluid block whose side or floor neighbour is
 * open.
 */
package rallatec.mocreatures.worldgen;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.LakeFeature;

/**
 * The mod's lake feature, configured like a vanilla lake: a rounded basin of the configuration's
 * fluid sunk below the origin. No configured-feature data names it yet.
 */
public class MoCLakeFeature extends Feature<LakeFeature.Configuration> {

    /** The lake is cut from a ball of this radius around the origin. */
    private static final int RADIUS = 4;

    public MoCLakeFeature(Codec<LakeFeature.Configuration> codec) {
        super(codec);
    }

    /**
     * Fills the ball's lower half with the fluid and clears its upper half to air. Wherever the
     * fluid's side or floor meets a block that isn't solid, the barrier goes there so the lake
     * can't leak. Places nothing over air or where the basin would reach below the level's bottom.
     */
    @Override
    public boolean place(FeaturePlaceContext<LakeFeature.Configuration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        RandomSource random = context.random();
        LakeFeature.Configuration config = context.config();
        // The floor check uses RADIUS, though the lowest basin block is at origin.y − 3, because a
        // dy of −4 gives 16, which is not under 16. For example, with a build floor of −64, an
        // origin at y −61 is refused because −65 < −64.
        if (level.getBlockState(origin.below()).isAir() || origin.getY() - RADIUS < level.getMinBuildHeight()) {
            return false;
        }
        for (int dx = -RADIUS; dx <= RADIUS; dx++) {
            for (int dy = -RADIUS; dy <= RADIUS; dy++) {
                for (int dz = -RADIUS; dz <= RADIUS; dz++) {
                    BlockPos pos = origin.offset(dx, dy, dz);
                    // The ball test is strict. (3, 0, 2) gives 9 + 4 = 13 < 16 and is cleared,
                    // while (4, 0, 0) gives 16 and is left as it was.
                    if (dy >= 0 && inBall(pos, origin)) {
                        // Flag 2 sends the change to clients without neighbour block updates, so
                        // the carving triggers no updates in blocks around it.
                        level.setBlock(pos, Blocks.AIR.defaultBlockState(), 2);
                    } else if (inBasin(pos, origin)) {
                        // The provider picks the state per position from the feature's random
                        // source.
                        level.setBlock(pos, config.fluid().getState(random, pos), 2);
                        for (Direction side : Direction.values()) {
                            BlockPos next = pos.relative(side);
                            // The side is never UP, so a neighbour's dy is always below zero.
                            // Being outside the basin therefore means being outside the ball, and
                            // no later step of the loop overwrites a barrier placed here.
                            if (side != Direction.UP && !inBasin(next, origin) && !level.getBlockState(next).isSolid()) {
                                level.setBlock(next, config.barrier().getState(random, next), 2);
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    private static boolean inBall(BlockPos pos, BlockPos origin) {
        int dx = pos.getX() - origin.getX();
        int dy = pos.getY() - origin.getY();
        int dz = pos.getZ() - origin.getZ();
        // Squared distance avoids a square root; radius 4 means squared distance below 16.
        return dx * dx + dy * dy + dz * dz < RADIUS * RADIUS;
    }

    private static boolean inBasin(BlockPos pos, BlockPos origin) {
        // The basin is the part of the ball strictly below the origin's layer; the origin's own
        // layer is cleared, not filled.
        return pos.getY() < origin.getY() && inBall(pos, origin);
    }
}
