/*
 * Draws the deer with its baked model and a 0.5 shadow radius. It picks a skin by age first and by
 * variant second, so babies always use the fawn texture.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCDeerModel;
import rallatec.mocreatures.entity.passive.MoCDeer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCDeerRenderer extends MobRenderer<MoCDeer, MoCDeerModel> {

    private static final ResourceLocation DOE = MoCreatures.id("textures/entity/deerb.png");
    private static final ResourceLocation BUCK = MoCreatures.id("textures/entity/deer.png");
    private static final ResourceLocation FAWN = MoCreatures.id("textures/entity/deerf.png");

    public MoCDeerRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCDeerModel(context.bakeLayer(MoCDeerModel.LAYER)), 0.5F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCDeer entity) {
        // Age is checked before variant, so a baby with variant 2 still gets FAWN.
        if (entity.isBaby()) {
            return FAWN;
        }
        // Only variant 2 gets BUCK; every other value, including 0 or any out-of-range number,
        // falls back to DOE.
        return entity.getVariant() == 2 ? BUCK : DOE;
    }
}
