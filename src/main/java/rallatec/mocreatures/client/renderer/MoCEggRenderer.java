/*
 * Draws the egg entity as a mob, using its own baked model, a 0.2 shadow radius and one fixed
 * texture.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCEggModel;
import rallatec.mocreatures.entity.item.MoCEntityEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCEggRenderer extends MobRenderer<MoCEntityEgg, MoCEggModel> {

    /**
     * Every egg gets this texture; nothing about the egg entity changes the skin in this renderer.
     */
    private static final ResourceLocation TEXTURE = MoCreatures.id("textures/entity/egg.png");

    public MoCEggRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCEggModel(context.bakeLayer(MoCEggModel.LAYER)), 0.2F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCEntityEgg entity) {
        return TEXTURE;
    }
}
