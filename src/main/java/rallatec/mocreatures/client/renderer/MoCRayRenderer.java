/*
 * Gives the ray model a 0.4 shadow radius and picks one of two textures from the entity's variant.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCRayModel;
import rallatec.mocreatures.entity.passive.MoCRay;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCRayRenderer extends MobRenderer<MoCRay, MoCRayModel>
{
    private static final ResourceLocation[] TEXTURES = {
            MoCreatures.id("textures/entity/stingray.png"),
            MoCreatures.id("textures/entity/mantray.png")};

    public MoCRayRenderer(EntityRendererProvider.Context context)
    {
        super(context, new MoCRayModel(context.bakeLayer(MoCRayModel.LAYER)), 0.4F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCRay entity)
    {
        // floorMod wraps any variant onto the two textures: 1 gives stingray and 2 gives mantray,
        // 3 gives stingray again and 0 gives mantray.
        int index = Math.floorMod(entity.getVariant() - 1, TEXTURES.length);
        return TEXTURES[index];
    }
}
