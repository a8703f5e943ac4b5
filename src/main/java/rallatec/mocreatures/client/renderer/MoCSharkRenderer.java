/*
 * Renders every shark with the shark model, a 0.7 shadow radius and one fixed texture; entity
 * state plays no part in its look.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCSharkModel;
import rallatec.mocreatures.entity.passive.MoCShark;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCSharkRenderer extends MobRenderer<MoCShark, MoCSharkModel>
{
    /**
     * Returned for every shark, so no variant lookup happens here.
     */
    private static final ResourceLocation TEXTURE = MoCreatures.id("textures/entity/shark.png");

    public MoCSharkRenderer(EntityRendererProvider.Context context)
    {
        super(context, new MoCSharkModel(context.bakeLayer(MoCSharkModel.LAYER)), 0.7F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCShark entity)
    {
        return TEXTURE;
    }
}
