/*
 * Draws the crocodile with its baked model, a 0.7 shadow radius and one fixed texture, whatever
 * the entity's state.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCCrocodileModel;
import rallatec.mocreatures.entity.passive.MoCCrocodile;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCCrocodileRenderer extends MobRenderer<MoCCrocodile, MoCCrocodileModel> {

    /**
     * Every crocodile shares this location, and neither variant nor age changes the skin.
     */
    private static final ResourceLocation TEXTURE = MoCreatures.id("textures/entity/crocodile.png");

    public MoCCrocodileRenderer(EntityRendererProvider.Context context) {
        // 0.7F is the radius in blocks of the shadow drawn under the crocodile.
        super(context, new MoCCrocodileModel(context.bakeLayer(MoCCrocodileModel.LAYER)), 0.7F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCCrocodile entity) {
        return TEXTURE;
    }
}
