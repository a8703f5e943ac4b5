/*
 * Shared renderer for furniture entities: each subclass hands in one model and one texture, and
 * render flips and lifts the pose as the living renderers do, lets the model animate by age alone,
 * draws it, and then lets EntityRenderer add what it draws on top.
 */
package rallatec.mocreatures.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import rallatec.mocreatures.entity.item.MoCEntityFurniture;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/** Draws a piece of pet furniture with its model and one texture, posed as the living renderers pose theirs. */
public abstract class MoCFurnitureRenderer<E extends MoCEntityFurniture> extends EntityRenderer<E> {

    private final EntityModel<E> model;
    private final ResourceLocation texture;

    protected MoCFurnitureRenderer(EntityRendererProvider.Context context, EntityModel<E> model, ResourceLocation texture) {
        super(context);
        this.model = model;
        this.texture = texture;
    }

    @Override
    public void render(E entity, float entityYaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int packedLight) {
        // Pushed so the flip and lift stay inside this block and never reach super.render below.
        pose.pushPose();
        // Models are built upside down with the ground at y 24, so flip them and lift by 1.501.
        pose.scale(-1.0F, -1.0F, 1.0F);
        pose.translate(0.0F, -1.501F, 0.0F);
        // Swing, amount, yaw and pitch are all 0; only the age moves, smoothed between ticks by
        // partialTick.
        model.setupAnim(entity, 0.0F, 0.0F, entity.tickCount + partialTick, 0.0F, 0.0F);
        // Cutout with no culling drops see-through texels and draws both sides of each face; the
        // colour -1 draws the texture untinted.
        model.renderToBuffer(pose, buffers.getBuffer(RenderType.entityCutoutNoCull(texture)), packedLight,
                OverlayTexture.NO_OVERLAY, -1);
        pose.popPose();
        super.render(entity, entityYaw, partialTick, pose, buffers, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(E entity) {
        return texture;
    }
}
