/*
 * Draws the small fish with one of ten skins chosen by variant, and changes its pose depending on
 * water. In water it keeps the inherited rotations; out of water it is turned onto its side.
 * LivingEntityRenderer calls setupRotations before scale on each frame, so the side tilt and the
 * fixed offset below are applied in that order.
 */
package rallatec.mocreatures.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCFishyModel;
import rallatec.mocreatures.entity.passive.MoCFishy;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCFishyRenderer extends MobRenderer<MoCFishy, MoCFishyModel> {

    private static final ResourceLocation[] TEXTURES = {
            MoCreatures.id("textures/entity/fishy1.png"),
            MoCreatures.id("textures/entity/fishy2.png"),
            MoCreatures.id("textures/entity/fishy3.png"),
            MoCreatures.id("textures/entity/fishy4.png"),
            MoCreatures.id("textures/entity/fishy5.png"),
            MoCreatures.id("textures/entity/fishy6.png"),
            MoCreatures.id("textures/entity/fishy7.png"),
            MoCreatures.id("textures/entity/fishy8.png"),
            MoCreatures.id("textures/entity/fishy9.png"),
            MoCreatures.id("textures/entity/fishy10.png")
    };

    public MoCFishyRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCFishyModel(context.bakeLayer(MoCFishyModel.LAYER)), 0.2F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCFishy entity) {
        // Variants are 1-based over ten skins, so variant 11 wraps to fishy1 and variant 0 wraps
        // to floorMod(-1, 10) = 9, fishy10.
        int index = Math.floorMod(entity.getVariant() - 1, TEXTURES.length);
        return TEXTURES[index];
    }

    @Override
    protected void setupRotations(MoCFishy entity, PoseStack poseStack, float ageInTicks, float rotationYaw,
                                  float partialTicks, float scale) {
        // The inherited body-yaw and death rotations are applied first, and the extra pose below
        // is layered on top of them.
        super.setupRotations(entity, poseStack, ageInTicks, rotationYaw, partialTicks, scale);
        if (!entity.isInWater()) {
            // The pivot is shifted slightly and the fish is then turned 90 degrees about Z, so a
            // stranded fish lies on its side instead of standing upright.
            poseStack.translate(0.1F, 0.1F, -0.1F);
            poseStack.mulPose(Axis.ZP.rotationDegrees(90.0F));
        }
    }

    @Override
    protected void scale(MoCFishy entity, PoseStack poseStack, float partialTick) {
        // Replaces scaling with a plain 0.16 shift on Y, so the model keeps its baked size and no
        // scale call is made.
        poseStack.translate(0.0F, 0.16F, 0.0F);
    }
}
