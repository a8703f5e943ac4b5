/*
 * Renders snails with a 0.2 shadow radius and one of six textures chosen by the entity's variant,
 * with wrap-around.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCSnailModel;
import rallatec.mocreatures.entity.passive.MoCSnail;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCSnailRenderer extends MobRenderer<MoCSnail, MoCSnailModel>
{
    /**
     * Lettered a to f in variant order. Variant 1 gives snaila and 6 gives snailf; 7 wraps to
     * snaila and 0 to snailf.
     */
    private static final ResourceLocation[] TEXTURES = {
            MoCreatures.id("textures/entity/snaila.png"),
            MoCreatures.id("textures/entity/snailb.png"),
            MoCreatures.id("textures/entity/snailc.png"),
            MoCreatures.id("textures/entity/snaild.png"),
            MoCreatures.id("textures/entity/snaile.png"),
            MoCreatures.id("textures/entity/snailf.png")};

    public MoCSnailRenderer(EntityRendererProvider.Context context)
    {
        super(context, new MoCSnailModel(context.bakeLayer(MoCSnailModel.LAYER)), 0.2F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCSnail entity)
    {
        // floorMod, unlike %, never yields a negative index, so even variant -1 lands on index 4
        // (snaile).
        return TEXTURES[Math.floorMod(entity.getVariant() - 1, TEXTURES.length)];
    }
}
