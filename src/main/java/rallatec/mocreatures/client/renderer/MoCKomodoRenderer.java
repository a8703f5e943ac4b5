/*
 * Renders komodo dragons with their baked model, a 0.5 shadow radius and one shared texture
 * regardless of the entity's state.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCKomodoModel;
import rallatec.mocreatures.entity.passive.MoCKomodo;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCKomodoRenderer extends MobRenderer<MoCKomodo, MoCKomodoModel> {
    /**
     * Built once and returned for every komodo dragon, so all of them share the same texture.
     */
    private static final ResourceLocation TEXTURE = MoCreatures.id("textures/entity/komododragon.png");

    public MoCKomodoRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCKomodoModel(context.bakeLayer(MoCKomodoModel.LAYER)), 0.5F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCKomodo entity) {
        return TEXTURE;
    }
}
