/*
 * Renders silver skeletons with their model, a 0.5 shadow radius and a single texture shared by
 * every instance.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCSilverSkeletonModel;
import rallatec.mocreatures.entity.passive.MoCSilverSkeleton;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCSilverSkeletonRenderer extends MobRenderer<MoCSilverSkeleton, MoCSilverSkeletonModel>
{
    /**
     * The only texture this renderer has. getTextureLocation ignores the entity and always returns
     * it, so no variant or state changes the skeleton's look.
     */
    private static final ResourceLocation TEXTURE = MoCreatures.id("textures/entity/silverskeleton.png");

    public MoCSilverSkeletonRenderer(EntityRendererProvider.Context context)
    {
        super(context, new MoCSilverSkeletonModel(context.bakeLayer(MoCSilverSkeletonModel.LAYER)), 0.5F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCSilverSkeleton entity)
    {
        return TEXTURE;
    }
}
