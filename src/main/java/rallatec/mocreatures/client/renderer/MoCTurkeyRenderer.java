/*
 * Renders turkeys with a 0.4 shadow radius, choosing between two textures by the entity's sex.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCTurkeyModel;
import rallatec.mocreatures.entity.passive.MoCTurkey;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCTurkeyRenderer extends MobRenderer<MoCTurkey, MoCTurkeyModel>
{
    private static final ResourceLocation MALE = MoCreatures.id("textures/entity/turkey.png");
    private static final ResourceLocation FEMALE = MoCreatures.id("textures/entity/turkeyfemale.png");

    public MoCTurkeyRenderer(EntityRendererProvider.Context context)
    {
        super(context, new MoCTurkeyModel(context.bakeLayer(MoCTurkeyModel.LAYER)), 0.4F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCTurkey entity)
    {
        // There are only two outcomes: isMale true selects turkey.png and false selects
        // turkeyfemale.png. No variant number is consulted.
        return entity.isMale() ? MALE : FEMALE;
    }
}
