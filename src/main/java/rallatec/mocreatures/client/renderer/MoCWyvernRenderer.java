/*
 * Renders wyverns with a 0.9 shadow radius, the largest of these renderers, and one of twelve
 * textures chosen by variant.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCWyvernModel;
import rallatec.mocreatures.entity.passive.MoCWyvern;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCWyvernRenderer extends MobRenderer<MoCWyvern, MoCWyvernModel>
{
    /**
     * Position equals variant minus one: variant 1 gives wyvernjungle, variant 5 gives
     * wyvernmother and variant 12 gives wyvernsea.
     */
    private static final ResourceLocation[] TEXTURES = {
            MoCreatures.id("textures/entity/wyvernjungle.png"),
            MoCreatures.id("textures/entity/wyvernmix.png"),
            MoCreatures.id("textures/entity/wyvernsand.png"),
            MoCreatures.id("textures/entity/wyvernsun.png"),
            MoCreatures.id("textures/entity/wyvernmother.png"),
            MoCreatures.id("textures/entity/wyvernundead.png"),
            MoCreatures.id("textures/entity/wyvernlight.png"),
            MoCreatures.id("textures/entity/wyverndark.png"),
            MoCreatures.id("textures/entity/wyvernarctic.png"),
            MoCreatures.id("textures/entity/wyverncave.png"),
            MoCreatures.id("textures/entity/wyvernmountain.png"),
            MoCreatures.id("textures/entity/wyvernsea.png")};

    public MoCWyvernRenderer(EntityRendererProvider.Context context)
    {
        super(context, new MoCWyvernModel(context.bakeLayer(MoCWyvernModel.LAYER)), 0.9F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCWyvern entity)
    {
        // Values outside 1..12 wrap with floorMod, so variant 13 maps back to wyvernjungle and
        // variant 0 maps to wyvernsea instead of falling outside the array.
        int index = Math.floorMod(entity.getVariant() - 1, TEXTURES.length);
        return TEXTURES[index];
    }
}
