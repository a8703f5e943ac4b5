/*
 * Draws bunnies with one of five variant textures and tilts the body while the bunny is in the
 * air. The tilt is applied in scale, which the base renderer calls on the pose stack before
 * drawing the model, so it adds to the usual transforms.
 */
package rallatec.mocreatures.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCBunnyModel;
import rallatec.mocreatures.entity.passive.MoCBunny;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCBunnyRenderer extends MobRenderer<MoCBunny, MoCBunnyModel> {

    private static final ResourceLocation[] TEXTURES = {
            MoCreatures.id("textures/entity/bunny.png"),   // 1
            MoCreatures.id("textures/entity/bunnyb.png"),  // 2
            MoCreatures.id("textures/entity/bunnyc.png"),  // 3
            MoCreatures.id("textures/entity/bunnyd.png"),  // 4
            MoCreatures.id("textures/entity/bunnye.png")   // 5
    };

    public MoCBunnyRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCBunnyModel(context.bakeLayer(MoCBunnyModel.LAYER)), 0.3F);
    }

    @Override
    protected void scale(MoCBunny entity, PoseStack poseStack, float partialTick) {
        // On the ground or while riding, the stack is left unchanged.
        if (!entity.onGround() && !entity.isPassenger()) {
            double vy = entity.getDeltaMovement().y;
            // Vertical speed maps to degrees at 70 per unit, clamped at 35: vy 0.25 gives 17.5,
            // 0.8 gives 35, -0.3 gives -21.
            float degrees = vy > 0.5 ? 35.0F : vy < -0.5 ? -35.0F : (float) (vy * 70.0);
            poseStack.mulPose(Axis.XN.rotationDegrees(degrees));
        }
    }

    @Override
    public ResourceLocation getTextureLocation(MoCBunny entity) {
        // Variants 1..5 map to 0..4; 6 wraps to 0.
        int index = Math.floorMod(entity.getVariant() - 1, TEXTURES.length);
        return TEXTURES[index];
    }
}
