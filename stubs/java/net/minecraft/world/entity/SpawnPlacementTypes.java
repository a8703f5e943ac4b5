// Stand-in for Minecraft's SpawnPlacementTypes: on solid ground, in water, or anywhere.
package net.minecraft.world.entity;

import net.minecraft.tags.FluidTags;

/**
 * Only solidity is tested; the game checks block spawn rules instead.
 */
public interface SpawnPlacementTypes {
    /** A solid block below and room for the body at the position and above it. */
    SpawnPlacementType ON_GROUND = (level, pos, type) -> level.getBlockState(pos.below()).isSolid()
            && !level.getBlockState(pos).isSolid() && !level.getBlockState(pos.above()).isSolid();
    SpawnPlacementType IN_WATER = (level, pos, type) -> level.getFluidState(pos).is(FluidTags.WATER)
            && !level.getBlockState(pos.above()).isSolid();
    SpawnPlacementType NO_RESTRICTIONS = (level, pos, type) -> true;
}
