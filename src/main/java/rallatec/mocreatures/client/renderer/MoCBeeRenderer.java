/*
 * Draws bees with the bee model baked from its layer, a 0.2 shadow radius and one texture.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCBeeModel;
import rallatec.mocreatures.entity.passive.MoCBee;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCBeeRenderer extends MobRenderer<MoCBee, MoCBeeModel> {

    /**
     * Used for every bee, whatever its variant or age.
     */
    private static final ResourceLocation TEXTURE = MoCreatures.id("textures/entity/bee.png");

    public MoCBeeRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCBeeModel(context.bakeLayer(MoCBeeModel.LAYER)), 0.2F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCBee entity) {
        return TEXTURE;
    }
}
