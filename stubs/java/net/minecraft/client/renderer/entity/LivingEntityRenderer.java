// Stand-in for Minecraft's LivingEntityRenderer: poses and draws the entity's model, then its layers.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T>
        implements RenderLayerParent<T, M> {
    protected M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        // shadowRadius is ignored in this stub; Minecraft keeps it as the shadow size.
        this.model = model;
    }

    protected final boolean addLayer(RenderLayer<T, M> layer) {
        return layers.add(layer);
    }

    @Override
    public M getModel() {
        return model;
    }

    /**
     * Model space points y down with the ground at 24 pixels (1.5 blocks), so after the body
     * rotation the pose is flipped, the renderer's scale() applied, and the model lowered 1.501.
     */
    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        pose.pushPose();
        model.young = entity.isBaby();
        // Body and head yaw are read as they stand, while Minecraft interpolates them from the
        // previous tick by partialTick.
        float bodyRot = entity.yBodyRot;
        float netHeadYaw = entity.yHeadRot - bodyRot;
        float headPitch = entity.getXRot();
        float ageInTicks = entity.tickCount + partialTick;
        setupRotations(entity, pose, ageInTicks, bodyRot, partialTick, 1.0F);
        pose.scale(-1.0F, -1.0F, 1.0F);
        scale(entity, pose, partialTick);
        pose.translate(0.0F, -1.501F, 0.0F);
        float limbSwing = entity.walkAnimation.position(partialTick);
        float limbSwingAmount = entity.walkAnimation.speed(partialTick);
        model.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        RenderType type = getRenderType(entity, !entity.isInvisible(), false, false);
        if (type != null) {
            // The overlay is always NO_OVERLAY here; Minecraft picks it per entity, tinting a hurt
            // or dying one.
            model.renderToBuffer(pose, buffers.getBuffer(type), light, OverlayTexture.NO_OVERLAY, 0xFFFFFFFF);
        }
        for (RenderLayer<T, M> layer : layers) {
            layer.render(pose, buffers, light, entity, limbSwing, limbSwingAmount, partialTick, ageInTicks, netHeadYaw, headPitch);
        }
        pose.popPose();
        super.render(entity, entityYaw, partialTick, pose, buffers, light);
    }

    /** Null draws no body (an invisible entity); its layers still run. */
    @Nullable
    protected RenderType getRenderType(T entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        return bodyVisible ? RenderType.entityCutoutNoCull(getTextureLocation(entity)) : null;
    }

    protected void setupRotations(T entity, PoseStack pose, float ageInTicks, float bodyRot, float partialTick, float scale) {
        // Only the body yaw is applied here; Minecraft also tips over dying entities and lays
        // sleeping ones down.
        pose.mulPose(Axis.YP.rotationDegrees(180.0F - bodyRot));
    }

    protected void scale(T entity, PoseStack pose, float partialTick) {
    }
}
