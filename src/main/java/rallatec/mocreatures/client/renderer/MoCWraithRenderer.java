/*
 * Renders wraiths with a 0.5 shadow radius and one of two textures, switched by the entity's flame
 * flag.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCWraithModel;
import rallatec.mocreatures.entity.passive.MoCWraith;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCWraithRenderer extends MobRenderer<MoCWraith, MoCWraithModel>
{
    private static final ResourceLocation TEXTURE = MoCreatures.id("textures/entity/wraith.png");
    private static final ResourceLocation FLAME_TEXTURE = MoCreatures.id("textures/entity/flamewraith.png");

    public MoCWraithRenderer(EntityRendererProvider.Context context)
    {
        super(context, new MoCWraithModel(context.bakeLayer(MoCWraithModel.LAYER)), 0.5F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCWraith entity)
    {
        // Nothing is cached. The flag is read each time the texture is requested, so a change to
        // it shows on the next lookup.
        return entity.isFlameWraith() ? FLAME_TEXTURE : TEXTURE;
    }
}
