/*
 * Draws butterflies with the butterfly model, a 0.2 shadow radius and one of ten textures chosen
 * by variant.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCButterflyModel;
import rallatec.mocreatures.entity.passive.MoCButterfly;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCButterflyRenderer extends MobRenderer<MoCButterfly, MoCButterflyModel> {

    /**
     * Order matters: entry n-1 is the texture for variant n, so inserting an entry shifts every
     * later variant onto a different texture.
     */
    private static final ResourceLocation[] TEXTURES = {
            MoCreatures.id("textures/entity/bfagalaisurticae.png"),       // 1
            MoCreatures.id("textures/entity/bfargyreushyperbius.png"),    // 2
            MoCreatures.id("textures/entity/bfathymanefte.png"),          // 3
            MoCreatures.id("textures/entity/bfcatopsiliapomona.png"),     // 4
            MoCreatures.id("textures/entity/bfmorphopeleides.png"),       // 5
            MoCreatures.id("textures/entity/bfvanessaatalanta.png"),      // 6
            MoCreatures.id("textures/entity/bfpierisrapae.png"),          // 7
            MoCreatures.id("textures/entity/mothcamptogrammabilineata.png"), // 8
            MoCreatures.id("textures/entity/mothidiaaemula.png"),         // 9
            MoCreatures.id("textures/entity/moththyatirabatis.png")       // 10
    };

    public MoCButterflyRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCButterflyModel(context.bakeLayer(MoCButterflyModel.LAYER)), 0.2F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCButterfly entity) {
        // floorMod wraps the 1-based variant into 0..9: variant 1 gives index 0, 10 gives 9, 11
        // wraps to 0 and 0 gives 9.
        return TEXTURES[Math.floorMod(entity.getVariant() - 1, TEXTURES.length)];
    }
}
