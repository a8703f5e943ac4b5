/*
 * Draws bears with the bear model and a 0.7 shadow radius, picking one of four textures by the
 * entity's variant.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCBearModel;
import rallatec.mocreatures.entity.passive.MoCBear;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCBearRenderer extends MobRenderer<MoCBear, MoCBearModel> {

    private static final ResourceLocation[] TEXTURES = {
            MoCreatures.id("textures/entity/bearblack.png"),
            MoCreatures.id("textures/entity/bearbrowm.png"),
            MoCreatures.id("textures/entity/bearpanda.png"),
            MoCreatures.id("textures/entity/bearpolar.png")
    };

    public MoCBearRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCBearModel(context.bakeLayer(MoCBearModel.LAYER)), 0.7F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCBear entity) {
        // floorMod wraps the 1-based variant into 0..3: variant 1 picks black, 4 picks polar, 5
        // wraps back to black, and 0 gives floorMod(-1, 4) = 3, polar.
        return TEXTURES[Math.floorMod(entity.getVariant() - 1, TEXTURES.length)];
    }
}
