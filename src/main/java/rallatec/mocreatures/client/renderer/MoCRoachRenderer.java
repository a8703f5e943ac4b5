/*
 * Renders every roach with the roach model, a 0.2 shadow radius and a single fixed texture,
 * whatever the entity's state.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCRoachModel;
import rallatec.mocreatures.entity.passive.MoCRoach;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCRoachRenderer extends MobRenderer<MoCRoach, MoCRoachModel>
{
    /**
     * Shared by all roaches. getTextureLocation returns it without consulting the entity, so
     * roaches have no texture variants.
     */
    private static final ResourceLocation TEXTURE = MoCreatures.id("textures/entity/roach.png");

    public MoCRoachRenderer(EntityRendererProvider.Context context)
    {
        super(context, new MoCRoachModel(context.bakeLayer(MoCRoachModel.LAYER)), 0.2F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCRoach entity)
    {
        return TEXTURE;
    }
}
