/*
 * Renders wolves with a 0.5 shadow radius and one of six textures selected by the entity's
 * variant.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCWolfModel;
import rallatec.mocreatures.entity.passive.MoCWolf;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCWolfRenderer extends MobRenderer<MoCWolf, MoCWolfModel>
{
    /**
     * Variant 1 gives wolfwild and variant 6 gives wolfbright. Position in the array is always the
     * variant minus one.
     */
    private static final ResourceLocation[] TEXTURES = {
            MoCreatures.id("textures/entity/wolfwild.png"),
            MoCreatures.id("textures/entity/wolftimber.png"),
            MoCreatures.id("textures/entity/wolfbrown.png"),
            MoCreatures.id("textures/entity/wolfblack.png"),
            MoCreatures.id("textures/entity/wolfdark.png"),
            MoCreatures.id("textures/entity/wolfbright.png")};

    public MoCWolfRenderer(EntityRendererProvider.Context context)
    {
        super(context, new MoCWolfModel(context.bakeLayer(MoCWolfModel.LAYER)), 0.5F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCWolf entity)
    {
        // floorMod keeps the index in 0..5, so variant 7 gives wolfwild and variant 0 gives
        // wolfbright.
        return TEXTURES[Math.floorMod(entity.getVariant() - 1, TEXTURES.length)];
    }
}
