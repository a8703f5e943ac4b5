/*
 * Draws birds with the bird model, a 0.3 shadow radius and one of six textures chosen by variant.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCBirdModel;
import rallatec.mocreatures.entity.passive.MoCBird;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCBirdRenderer extends MobRenderer<MoCBird, MoCBirdModel> {

    private static final ResourceLocation[] TEXTURES = {
            MoCreatures.id("textures/entity/birdblack.png"),  // 1
            MoCreatures.id("textures/entity/birdblue.png"),   // 2
            MoCreatures.id("textures/entity/birdgreen.png"),  // 3
            MoCreatures.id("textures/entity/birdred.png"),    // 4
            MoCreatures.id("textures/entity/birdwhite.png"),  // 5
            MoCreatures.id("textures/entity/birdyellow.png")  // 6
    };

    public MoCBirdRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCBirdModel(context.bakeLayer(MoCBirdModel.LAYER)), 0.3F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCBird entity) {
        // Variants 1..6 map to indices 0..5; values out of range wrap instead of throwing, so
        // variant 7 uses the first texture and variant 0 the sixth.
        int index = Math.floorMod(entity.getVariant() - 1, TEXTURES.length);
        return TEXTURES[index];
    }
}
