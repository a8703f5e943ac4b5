/*
 * Renders the thrown rock as the block state the entity carries, drawn through the game's block
 * dispatcher instead of an entity model, then lets EntityRenderer add its own drawing. The texture
 * location is only the block atlas, since the dispatcher picks the block's textures itself.
 */
package rallatec.mocreatures.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import rallatec.mocreatures.entity.item.MoCEntityThrowableRock;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/** Draws the thrown rock as the block it carries, a full block centred on the entity. */
public class MoCThrowableRockRenderer extends EntityRenderer<MoCEntityThrowableRock> {

    private static final ResourceLocation BLOCK_ATLAS = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/atlas/blocks.png");

    private final BlockRenderDispatcher blockRenderer;

    public MoCThrowableRockRenderer(EntityRendererProvider.Context context) {
        super(context);
        blockRenderer = context.getBlockRenderDispatcher();
    }

    @Override
    public void render(MoCEntityThrowableRock entity, float entityYaw, float partialTick, PoseStack pose,
            MultiBufferSource buffers, int packedLight) {
        pose.pushPose();
        // A block is drawn from its corner, so shift it half a block to centre it.
        pose.translate(-0.5F, 0.0F, -0.5F);
        // y is left alone, so the block stands from the entity's feet up one block; packedLight
        // lights it as the entity is lit, and NO_OVERLAY leaves out the hurt tint.
        blockRenderer.renderSingleBlock(entity.getBlockState(), pose, buffers, packedLight, OverlayTexture.NO_OVERLAY);
        pose.popPose();
        // Called after popPose, so whatever the base renderer draws uses the unshifted pose.
        super.render(entity, entityYaw, partialTick, pose, buffers, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCEntityThrowableRock entity) {
        return BLOCK_ATLAS;
    }
}
