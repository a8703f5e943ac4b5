/*
 * Renders maggots with their baked model, a small 0.2 shadow radius and one fixed texture for
 * every entity.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCMaggotModel;
import rallatec.mocreatures.entity.passive.MoCMaggot;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCMaggotRenderer extends MobRenderer<MoCMaggot, MoCMaggotModel> {
    /**
     * Built once and returned for every maggot, so no variant or state changes its look.
     */
    private static final ResourceLocation TEXTURE = MoCreatures.id("textures/entity/maggot.png");

    public MoCMaggotRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCMaggotModel(context.bakeLayer(MoCMaggotModel.LAYER)), 0.2F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCMaggot entity) {
        return TEXTURE;
    }
}
