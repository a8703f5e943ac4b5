/*
 * Draws the cricket with its baked model and a 0.2 shadow radius, choosing between two skins by
 * variant.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCCricketModel;
import rallatec.mocreatures.entity.passive.MoCCricket;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCCricketRenderer extends MobRenderer<MoCCricket, MoCCricketModel> {

    private static final ResourceLocation[] TEXTURES = {
            MoCreatures.id("textures/entity/cricketa.png"),
            MoCreatures.id("textures/entity/cricketb.png")
    };

    public MoCCricketRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCCricketModel(context.bakeLayer(MoCCricketModel.LAYER)), 0.2F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCCricket entity) {
        // Variants count from 1, and with two textures floorMod alternates: odd variants get
        // cricketa, while even ones, including 0 (floorMod(-1, 2) = 1), get cricketb.
        int index = Math.floorMod(entity.getVariant() - 1, TEXTURES.length);
        return TEXTURES[index];
    }
}
