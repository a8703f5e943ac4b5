// Stand-in for Minecraft's EnergySwirlLayer: draws model() again with a scrolling energy-swirl texture.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EnergySwirlLayer<T extends Entity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    public EnergySwirlLayer(RenderLayerParent<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void render(PoseStack pose, MultiBufferSource buffers, int light, T entity, float limbSwing,
                       float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // This stub always draws the swirl and copies only young; Minecraft's layer draws only
        // when isPowered(entity) holds and copies more model properties.
        float t = entity.tickCount + partialTick;
        EntityModel<T> swirl = model();
        swirl.young = getParentModel().young;
        swirl.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        swirl.renderToBuffer(pose, buffers.getBuffer(RenderType.energySwirl(getTextureLocation(), xOffset(t), t * 0.01F)),
                light, OverlayTexture.NO_OVERLAY, 0xFFFFFFFF);
    }

    protected abstract float xOffset(float tick);

    protected abstract ResourceLocation getTextureLocation();

    protected abstract EntityModel<T> model();
}
