/*
 * Draws scorpions with a texture chosen by variant, a size taken from their age, and a babies flag
 * copied onto the shared model on each render call. The flag is written in render before the base
 * renderer draws, and scale runs inside that base render, so both reflect the scorpion currently
 * being drawn.
 */
package rallatec.mocreatures.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCScorpionModel;
import rallatec.mocreatures.entity.passive.MoCScorpion;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCScorpionRenderer extends MobRenderer<MoCScorpion, MoCScorpionModel<MoCScorpion>>
{
    private static final ResourceLocation[] TEXTURES = {
            MoCreatures.id("textures/entity/scorpiondirt.png"),
            MoCreatures.id("textures/entity/scorpioncave.png"),
            MoCreatures.id("textures/entity/scorpionfrost.png"),
            MoCreatures.id("textures/entity/scorpionnether.png"),
            MoCreatures.id("textures/entity/scorpionundead.png")};

    public MoCScorpionRenderer(EntityRendererProvider.Context context)
    {
        super(context, new MoCScorpionModel<>(context.bakeLayer(MoCScorpionModel.LAYER)), 0.5F);
    }

    @Override
    protected void scale(MoCScorpion entity, PoseStack pose, float partialTick)
    {
        // Grown scorpions render at 1.1. Others render at age times 0.01, so age 50 gives 0.5 and
        // age 0 collapses the model to nothing.
        float scaleFactor = entity.isFullyGrown() ? 1.1F : entity.getMoCAge() * 0.01F;
        pose.scale(scaleFactor, scaleFactor, scaleFactor);
    }

    @Override
    public void render(MoCScorpion entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight)
    {
        // One model instance serves every scorpion, so the flag has to be set on each call, or the
        // previous scorpion's value would carry over.
        model.babies = entity.hasBabies();
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCScorpion entity)
    {
        // Variant 1 gives scorpiondirt and variant 5 gives scorpionundead. Variant 6 wraps back to
        // scorpiondirt.
        int index = Math.floorMod(entity.getVariant() - 1, TEXTURES.length);
        return TEXTURES[index];
    }
}
