/*
 * Renders raccoons with their baked model, a 0.4 shadow radius and one fixed texture for every
 * entity.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCRaccoonModel;
import rallatec.mocreatures.entity.passive.MoCRaccoon;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCRaccoonRenderer extends MobRenderer<MoCRaccoon, MoCRaccoonModel> {
    /**
     * Built once and returned for every raccoon, so all of them share the same texture.
     */
    private static final ResourceLocation TEXTURE = MoCreatures.id("textures/entity/raccoon.png");

    public MoCRaccoonRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCRaccoonModel(context.bakeLayer(MoCRaccoonModel.LAYER)), 0.4F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCRaccoon entity) {
        return TEXTURE;
    }
}
