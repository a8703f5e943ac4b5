/*
 * Draws an emote icon as a camera-facing square above a kitty while it is emoting and visible. The
 * render method raises the pose to just above the kitty's height, turns it toward the camera and
 * scales it. It then writes one textured quad through a translucent buffer before restoring the
 * pose.
 */
package rallatec.mocreatures.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import rallatec.mocreatures.client.model.MoCKittyModel;
import rallatec.mocreatures.entity.passive.MoCKitty;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

public class MoCKittyEmoteLayer extends RenderLayer<MoCKitty, MoCKittyModel> {
    /**
     * Gap in blocks between the top of the kitty and the icon.
     */
    private static final float CLEARANCE = 0.45F;
    /**
     * Fraction of the bounding-box height used for babies when placing the icon.
     */
    private static final float KITTEN_SCALE = 0.6F;
    /**
     * Serves both as the pose scale and as the quad's half-width, so the icon spans 2 × 0.5 × 0.5
     * = 0.5 blocks.
     */
    private static final float SIZE = 0.5F;

    public MoCKittyEmoteLayer(RenderLayerParent<MoCKitty, MoCKittyModel> parent) {
        super(parent);
    }

    @Override
    public void render(PoseStack pose, MultiBufferSource buffers, int packedLight, MoCKitty kitty, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Non-emoting or invisible kitties return before any push, so the pose stack is left
        // untouched.
        if (!kitty.isEmo() || kitty.isInvisible()) {
            return;
        }
        ResourceLocation icon = kitty.getEmoteIcon();
        pose.pushPose();
        // For a box height of 0.8, an adult's icon sits at 0.8 + 0.45 = 1.25 and a baby's at 0.48
        // + 0.45 = 0.93.
        float drawnHeight = kitty.getBbHeight() * (kitty.isBaby() ? KITTEN_SCALE : 1.0F);
        pose.translate(0.0F, drawnHeight + CLEARANCE, 0.0F);
        // Applying the camera's rotation keeps the flat quad facing the viewer from any angle.
        pose.mulPose(entityRenderDispatcher().cameraOrientation());
        // Negating X and Y flips the quad's axes, and the UVs below are laid out to match that
        // flip.
        pose.scale(-SIZE, -SIZE, SIZE);

        Matrix4f matrix = pose.last().pose();
        VertexConsumer buffer = buffers.getBuffer(RenderType.entityTranslucent(icon));
        int overlay = OverlayTexture.NO_OVERLAY;
        // These four vertices are the corners of one quad at ±SIZE. Full white leaves the
        // texture's own colours, and the entity's packed light is passed through.
        buffer.addVertex(matrix, -SIZE, -SIZE, 0.0F).setColor(0xFFFFFFFF).setUv(0.0F, 1.0F).setOverlay(overlay).setLight(packedLight).setNormal(0.0F, 1.0F, 0.0F);
        buffer.addVertex(matrix, SIZE, -SIZE, 0.0F).setColor(0xFFFFFFFF).setUv(1.0F, 1.0F).setOverlay(overlay).setLight(packedLight).setNormal(0.0F, 1.0F, 0.0F);
        buffer.addVertex(matrix, SIZE, SIZE, 0.0F).setColor(0xFFFFFFFF).setUv(1.0F, 0.0F).setOverlay(overlay).setLight(packedLight).setNormal(0.0F, 1.0F, 0.0F);
        buffer.addVertex(matrix, -SIZE, SIZE, 0.0F).setColor(0xFFFFFFFF).setUv(0.0F, 0.0F).setOverlay(overlay).setLight(packedLight).setNormal(0.0F, 1.0F, 0.0F);
        // Popping restores the pose that was pushed above for the layers and rendering that
        // follow.
        pose.popPose();
    }

    private EntityRenderDispatcher entityRenderDispatcher() {
        return Minecraft.getInstance().getEntityRenderDispatcher();
    }
}
