package rallatec.mocreatures.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCKittyBedModel;
import rallatec.mocreatures.entity.item.MoCEntityKittyBed;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/** Draws the kitty bed with its model, posed as the living renderers pose theirs. */
public class MoCKittyBedRenderer extends EntityRenderer<MoCEntityKittyBed> {

    private static final ResourceLocation TEXTURE = MoCreatures.id("textures/entity/kittybed.png");

    private final MoCKittyBedModel model;

    public MoCKittyBedRenderer(EntityRendererProvider.Context context) {
        super(context);
        model = new MoCKittyBedModel(context.bakeLayer(MoCKittyBedModel.LAYER));
    }

    @Override
    public void render(MoCEntityKittyBed entity, float entityYaw, float partialTick, PoseStack pose,
            MultiBufferSource buffers, int packedLight) {
        pose.pushPose();
        // Models are built upside down with the ground at y 24, so flip them and lift by 1.501.
        pose.scale(-1.0F, -1.0F, 1.0F);
        pose.translate(0.0F, -1.501F, 0.0F);
        model.setupAnim(entity, 0.0F, 0.0F, entity.tickCount + partialTick, 0.0F, 0.0F);
        model.renderToBuffer(pose, buffers.getBuffer(RenderType.entityCutoutNoCull(TEXTURE)), packedLight,
                OverlayTexture.NO_OVERLAY, -1);
        pose.popPose();
        super.render(entity, entityYaw, partialTick, pose, buffers, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCEntityKittyBed entity) { return TEXTURE; }
}
