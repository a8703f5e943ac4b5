// Stand-in for Minecraft's BlockState: the single state of a block (no block properties here).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public boolean is(Block other) {
        return block == other;
    }

    public boolean is(TagKey<Block> tag) {
        return block.tags().contains(tag);
    }

    public boolean isAir() {
        return block == Blocks.AIR;
    }

    public boolean isSolid() {
        return block.hasCollision();
    }

    public FluidState getFluidState() {
        return block.fluidState(this);
    }

    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
        // Any colliding block is a full cube here; Minecraft asks the block, so a slab is half a
        // cube.
        return block.hasCollision() ? Shapes.block() : Shapes.empty();
    }

    public boolean canSurvive(LevelReader level, BlockPos pos) {
        return block.survives(this, level, pos);
    }
}
