/*
 * Renders ostriches with their baked model and a 0.5 shadow radius. Young birds always use the
 * first texture, and grown birds use one of eight textures chosen by variant.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCOstrichModel;
import rallatec.mocreatures.entity.passive.MoCOstrich;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCOstrichRenderer extends MobRenderer<MoCOstrich, MoCOstrichModel> {
    private static final ResourceLocation[] TEXTURES = {
        MoCreatures.id("textures/entity/ostricha.png"),
        MoCreatures.id("textures/entity/ostrichb.png"),
        MoCreatures.id("textures/entity/ostrichc.png"),
        MoCreatures.id("textures/entity/ostrichd.png"),
        MoCreatures.id("textures/entity/ostriche.png"),
        MoCreatures.id("textures/entity/ostrichf.png"),
        MoCreatures.id("textures/entity/ostrichg.png"),
        MoCreatures.id("textures/entity/ostrichh.png")
    };

    public MoCOstrichRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCOstrichModel(context.bakeLayer(MoCOstrichModel.LAYER)), 0.5F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCOstrich entity) {
        // Any ostrich that is not fully grown uses the first texture, whatever its variant.
        if (!entity.isFullyGrown()) {
            return TEXTURES[0];
        }
        // Grown birds map variant 1..8 to index 0..7, and values outside that range wrap, so
        // variant 9 gives 0.
        int index = Math.floorMod(entity.getVariant() - 1, TEXTURES.length);
        return TEXTURES[index];
    }
}
