/*
 * Renders pet scorpions with the shared scorpion model, a 0.5 shadow radius and one of five
 * textures chosen by variant. The model's babies flag is cleared once at construction. Size is set
 * each frame from the entity's growth and age.
 */
package rallatec.mocreatures.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCScorpionModel;
import rallatec.mocreatures.entity.passive.MoCPetScorpion;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCPetScorpionRenderer extends MobRenderer<MoCPetScorpion, MoCScorpionModel<MoCPetScorpion>> {
    private static final ResourceLocation[] TEXTURES = {
        MoCreatures.id("textures/entity/scorpiondirt.png"),
        MoCreatures.id("textures/entity/scorpioncave.png"),
        MoCreatures.id("textures/entity/scorpionfrost.png"),
        MoCreatures.id("textures/entity/scorpionnether.png"),
        MoCreatures.id("textures/entity/scorpionundead.png")
    };

    public MoCPetScorpionRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCScorpionModel<>(context.bakeLayer(MoCScorpionModel.LAYER)), 0.5F);
        // Set once for this renderer's model instance, so every pet scorpion it draws shares the
        // cleared flag.
        this.model.babies = false;
    }

    @Override
    protected void scale(MoCPetScorpion entity, PoseStack pose, float partialTick) {
        // Fully grown scorpions are drawn at 1.1. Others scale linearly with age, so an age of 50
        // gives 0.5 and an age of 0 gives zero size.
        float scaleFactor = entity.isFullyGrown() ? 1.1F : entity.getMoCAge() * 0.01F;
        pose.scale(scaleFactor, scaleFactor, scaleFactor);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCPetScorpion entity) {
        // Variants 1..5 map to the dirt, cave, frost, nether and undead textures at indexes 0..4,
        // and out-of-range values wrap.
        int index = Math.floorMod(entity.getVariant() - 1, TEXTURES.length);
        return TEXTURES[index];
    }
}
