/*
 * Draws boars with the boar model and a 0.5 shadow radius, choosing between two textures by age
 * instead of by variant.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCBoarModel;
import rallatec.mocreatures.entity.passive.MoCBoar;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCBoarRenderer extends MobRenderer<MoCBoar, MoCBoarModel> {

    private static final ResourceLocation ADULT = MoCreatures.id("textures/entity/boara.png");
    private static final ResourceLocation BABY = MoCreatures.id("textures/entity/boarb.png");

    public MoCBoarRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCBoarModel(context.bakeLayer(MoCBoarModel.LAYER)), 0.5F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCBoar entity) {
        // Any boar whose isBaby is true gets the baby texture; all others get the adult one.
        return entity.isBaby() ? BABY : ADULT;
    }
}
