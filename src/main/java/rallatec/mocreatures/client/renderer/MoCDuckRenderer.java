/*
 * Draws the duck with its baked model, a 0.3 shadow radius and a single texture, so no entity
 * state changes its look here.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCDuckModel;
import rallatec.mocreatures.entity.passive.MoCDuck;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCDuckRenderer extends MobRenderer<MoCDuck, MoCDuckModel> {

    /**
     * One location, built once when the class loads and returned for every duck.
     */
    private static final ResourceLocation TEXTURE = MoCreatures.id("textures/entity/duck.png");

    public MoCDuckRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCDuckModel(context.bakeLayer(MoCDuckModel.LAYER)), 0.3F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCDuck entity) {
        return TEXTURE;
    }
}
