// Stand-in for Minecraft's BlockRenderDispatcher: draws a block as one plain unit cube into the solid pass.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    private static final ModelPart.Cube UNIT_CUBE = new ModelPart.Cube(0, 0, 0, 16, 16, 16, 0);

    public void renderSingleBlock(BlockState state, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        // Only air is skipped here; Minecraft skips any block whose render shape is invisible.
        if (state.isAir()) {
            return;
        }
        UNIT_CUBE.compile(pose.last(), buffers.getBuffer(RenderType.solid()), light, overlay, 0xFFFFFFFF);
    }
}
