/*
 * Renders mini golems with their baked model, a 0.4 shadow radius and one fixed texture for every
 * entity.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCMiniGolemModel;
import rallatec.mocreatures.entity.passive.MoCMiniGolem;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCMiniGolemRenderer extends MobRenderer<MoCMiniGolem, MoCMiniGolemModel> {
    /**
     * Built once and returned for every mini golem, so all of them share one texture.
     */
    private static final ResourceLocation TEXTURE = MoCreatures.id("textures/entity/minigolem.png");

    public MoCMiniGolemRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCMiniGolemModel(context.bakeLayer(MoCMiniGolemModel.LAYER)), 0.4F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCMiniGolem entity) {
        return TEXTURE;
    }
}
