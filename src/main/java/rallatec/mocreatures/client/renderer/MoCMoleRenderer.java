/*
 * Renders moles with their baked model, a 0.3 shadow radius and a single texture that does not
 * depend on the entity.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCMoleModel;
import rallatec.mocreatures.entity.passive.MoCMole;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCMoleRenderer extends MobRenderer<MoCMole, MoCMoleModel> {
    /**
     * Built once and returned for every mole, whatever its state.
     */
    private static final ResourceLocation TEXTURE = MoCreatures.id("textures/entity/mole.png");

    public MoCMoleRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCMoleModel(context.bakeLayer(MoCMoleModel.LAYER)), 0.3F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCMole entity) {
        return TEXTURE;
    }
}
