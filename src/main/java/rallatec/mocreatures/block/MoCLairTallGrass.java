/*
 * Tall grass that can be placed on the wyvern and ogre grass and dirt blocks as well as on the
 * ground the parent tall grass accepts.
 */
package rallatec.mocreatures.block;

import rallatec.mocreatures.registry.MoCBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.TallGrassBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class MoCLairTallGrass extends TallGrassBlock {

	public MoCLairTallGrass(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
		// The four custom blocks are checked first, and the parent's rule is the fallback, so
		// vanilla soils still pass.
		return state.is(MoCBlocks.WYVERN_GRASS.get())
			|| state.is(MoCBlocks.WYVERN_DIRT.get())
			|| state.is(MoCBlocks.OGRE_GRASS.get())
			|| state.is(MoCBlocks.OGRE_DIRT.get())
			|| super.mayPlaceOn(state, level, pos);
	}

}
