/*
 * Draws the firefly with its baked model, a 0.2 shadow radius and one texture shared by every
 * firefly.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCFireflyModel;
import rallatec.mocreatures.entity.passive.MoCFirefly;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCFireflyRenderer extends MobRenderer<MoCFirefly, MoCFireflyModel> {

    private static final ResourceLocation TEXTURE = MoCreatures.id("textures/entity/firefly.png");

    public MoCFireflyRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCFireflyModel(context.bakeLayer(MoCFireflyModel.LAYER)), 0.2F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCFirefly entity) {
        // The same location is returned whatever the entity's state, so no variant lookup happens
        // here.
        return TEXTURE;
    }
}
