/*
 * Renders mice with their baked model and a 0.3 shadow radius, choosing one of three textures from
 * the entity's variant.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCMouseModel;
import rallatec.mocreatures.entity.passive.MoCMouse;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCMouseRenderer extends MobRenderer<MoCMouse, MoCMouseModel> {
    private static final ResourceLocation[] TEXTURES = {
        MoCreatures.id("textures/entity/miceg.png"),
        MoCreatures.id("textures/entity/miceb.png"),
        MoCreatures.id("textures/entity/micew.png")
    };

    public MoCMouseRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCMouseModel(context.bakeLayer(MoCMouseModel.LAYER)), 0.3F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCMouse entity) {
        // The 1-based variant wraps into 0..2: variant 1 gives index 0, variant 3 gives 2, and
        // variant 4 wraps to 0.
        return TEXTURES[Math.floorMod(entity.getVariant() - 1, TEXTURES.length)];
    }
}
