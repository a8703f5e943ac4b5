/*
 * Renders medium fish with their baked model and a 0.3 shadow radius, choosing one of three
 * textures by variant. Rotation setup turns a fish onto its side when it is out of water. The
 * scale step only raises the model.
 */
package rallatec.mocreatures.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCMediumFishModel;
import rallatec.mocreatures.entity.passive.MoCMediumFish;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCMediumFishRenderer extends MobRenderer<MoCMediumFish, MoCMediumFishModel> {
    private static final ResourceLocation[] TEXTURES = {
        MoCreatures.id("textures/entity/mediumfish_bass.png"),
        MoCreatures.id("textures/entity/mediumfish_cod.png"),
        MoCreatures.id("textures/entity/mediumfish_salmon.png")
    };

    public MoCMediumFishRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCMediumFishModel(context.bakeLayer(MoCMediumFishModel.LAYER)), 0.3F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCMediumFish entity) {
        // Variants 1 to 3 map to indexes 0 to 2, and variant 4 wraps to 0.
        int index = Math.floorMod(entity.getVariant() - 1, TEXTURES.length);
        return TEXTURES[index];
    }

    @Override
    protected void setupRotations(MoCMediumFish entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks, float scale) {
        // Base rotations run first, so the out-of-water tilt is added on top of the usual body
        // yaw.
        super.setupRotations(entity, poseStack, ageInTicks, rotationYaw, partialTicks, scale);
        if (!entity.isInWater()) {
            // A small shift plus a 90° roll about Z lays the fish on its side whenever it is not
            // in water.
            poseStack.translate(0.1F, 0.1F, -0.1F);
            poseStack.mulPose(Axis.ZP.rotationDegrees(90.0F));
        }
    }

    @Override
    protected void scale(MoCMediumFish entity, PoseStack poseStack, float partialTick) {
        // Nothing is scaled here. The model is only lifted 0.74 units, so its drawn size stays the
        // same.
        poseStack.translate(0.0F, 0.74F, 0.0F);
    }
}
