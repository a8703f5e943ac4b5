/*
 * Draws the fly with its baked model, a 0.2 shadow radius and one texture for every fly.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCFlyModel;
import rallatec.mocreatures.entity.passive.MoCFly;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCFlyRenderer extends MobRenderer<MoCFly, MoCFlyModel> {

    /**
     * Created once and returned on every call, so all flies look the same.
     */
    private static final ResourceLocation TEXTURE = MoCreatures.id("textures/entity/fly.png");

    public MoCFlyRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCFlyModel(context.bakeLayer(MoCFlyModel.LAYER)), 0.2F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCFly entity) {
        return TEXTURE;
    }
}
