/*
 * Draws the ent with its baked model and a 1.0 shadow radius, choosing between an oak skin and a
 * birch skin by variant.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCEntModel;
import rallatec.mocreatures.entity.passive.MoCEnt;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCEntRenderer extends MobRenderer<MoCEnt, MoCEntModel> {

    private static final ResourceLocation[] TEXTURES = {
            MoCreatures.id("textures/entity/ent_oak.png"),
            MoCreatures.id("textures/entity/ent_birch.png")
    };

    public MoCEntRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCEntModel(context.bakeLayer(MoCEntModel.LAYER)), 1.0F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCEnt entity) {
        // With two entries, odd variants land on ent_oak and even ones, including 0, land on
        // ent_birch.
        int index = Math.floorMod(entity.getVariant() - 1, TEXTURES.length);
        return TEXTURES[index];
    }
}
