/*
 * Supplies the rat model, a 0.3 shadow radius and a per-entity texture to the base mob renderer.
 * Variant 4 animates between two textures by tick count. Every other variant maps onto the
 * three-entry TEXTURES array with wrap-around.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCRatModel;
import rallatec.mocreatures.entity.passive.MoCRat;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCRatRenderer extends MobRenderer<MoCRat, MoCRatModel>
{
    /**
     * Indexed by variant minus one, so variant 1 gives ratb and variant 3 gives ratw, while
     * variant 0 wraps to ratw.
     */
    private static final ResourceLocation[] TEXTURES = {
            MoCreatures.id("textures/entity/ratb.png"),
            MoCreatures.id("textures/entity/ratbl.png"),
            MoCreatures.id("textures/entity/ratw.png")};
    private static final ResourceLocation[] HELLRAT_TEXTURES = {
            MoCreatures.id("textures/entity/hellrat1.png"),
            MoCreatures.id("textures/entity/hellrat2.png")};

    public MoCRatRenderer(EntityRendererProvider.Context context)
    {
        super(context, new MoCRatModel(context.bakeLayer(MoCRatModel.LAYER)), 0.3F);
    }

    /**
     * The hell-rat frame is tickCount / 4 modulo 2, so ticks 0–3 show hellrat1 and ticks 4–7 show
     * hellrat2. For other variants, floorMod keeps the index in 0..2 even for variant 0 or
     * negative values.
     */
    @Override
    public ResourceLocation getTextureLocation(MoCRat entity)
    {
        // Hell rats cycle through their textures every 4 ticks
        return entity.getVariant() == 4
                ? HELLRAT_TEXTURES[(entity.tickCount / 4) % HELLRAT_TEXTURES.length]
                : TEXTURES[Math.floorMod(entity.getVariant() - 1, TEXTURES.length)];
    }
}
