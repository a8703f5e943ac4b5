/*
 * Draws elephants and mammoths with one shared model and a 1.1 shadow radius, choosing among five
 * skins by variant.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCElephantModel;
import rallatec.mocreatures.entity.passive.MoCElephant;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCElephantRenderer extends MobRenderer<MoCElephant, MoCElephantModel> {

    /**
     * Order matters here: variant n uses entry n-1, so variant 3 is the first mammoth skin and
     * variant 5 is the last entry.
     */
    private static final ResourceLocation[] TEXTURES = {
            MoCreatures.id("textures/entity/elephantafrican.png"),
            MoCreatures.id("textures/entity/elephantindian.png"),
            MoCreatures.id("textures/entity/mammoth.png"),
            MoCreatures.id("textures/entity/mammothsonghua.png"),
            MoCreatures.id("textures/entity/elephantindianpretty.png")
    };

    public MoCElephantRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCElephantModel(context.bakeLayer(MoCElephantModel.LAYER)), 1.1F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCElephant entity) {
        // floorMod over five entries wraps stray values: variant 6 returns to the first skin, and
        // variant 0 goes to floorMod(-1, 5) = 4, the fifth.
        int index = Math.floorMod(entity.getVariant() - 1, TEXTURES.length);
        return TEXTURES[index];
    }
}
