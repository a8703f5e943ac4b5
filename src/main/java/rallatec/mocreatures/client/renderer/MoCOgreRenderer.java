/*
 * Renders ogres with their baked model and a wide 0.8 shadow radius, picking one of three colour
 * textures from the variant.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCOgreModel;
import rallatec.mocreatures.entity.passive.MoCOgre;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCOgreRenderer extends MobRenderer<MoCOgre, MoCOgreModel> {
    private static final ResourceLocation[] TEXTURES = {
        MoCreatures.id("textures/entity/ogreblue.png"),
        MoCreatures.id("textures/entity/ogregreen.png"),
        MoCreatures.id("textures/entity/ogrered.png")
    };

    public MoCOgreRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCOgreModel(context.bakeLayer(MoCOgreModel.LAYER)), 0.8F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCOgre entity) {
        // Variants 1..3 map to indexes 0..2 and variant 4 wraps back to 0. floorMod keeps zero or
        // negative variants in range too.
        int index = Math.floorMod(entity.getVariant() - 1, TEXTURES.length);
        return TEXTURES[index];
    }
}
