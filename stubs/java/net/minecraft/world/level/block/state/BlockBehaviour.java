// Stand-in for Minecraft's BlockBehaviour: a block's properties (collision, replaceability).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public abstract class BlockBehaviour {
    protected final boolean hasCollision;
    protected final boolean replaceable;

    protected BlockBehaviour(Properties properties) {
        this.hasCollision = properties.hasCollision;
        this.replaceable = properties.replaceable;
    }

    protected FluidState getFluidState(BlockState state) {
        return Fluids.EMPTY.defaultFluidState();
    }

    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    public static class Properties {
        boolean hasCollision = true;
        boolean replaceable;

        public static Properties of() {
            return new Properties();
        }

        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties copy = new Properties();
            copy.hasCollision = block.hasCollision;
            copy.replaceable = block.replaceable;
            return copy;
        }

        public Properties noCollission() {
            hasCollision = false;
            return this;
        }

        public Properties replaceable() {
            replaceable = true;
            return this;
        }

        /**
         * Changes nothing here; in Minecraft it makes the block break at once.
         */
        public Properties instabreak() {
            return this;
        }

    }
}
