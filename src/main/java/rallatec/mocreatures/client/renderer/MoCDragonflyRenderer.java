/*
 * Draws the dragonfly with its baked model and a 0.2 shadow radius, choosing one of four skins
 * from the variant.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCDragonflyModel;
import rallatec.mocreatures.entity.passive.MoCDragonfly;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCDragonflyRenderer extends MobRenderer<MoCDragonfly, MoCDragonflyModel> {

    private static final ResourceLocation[] TEXTURES = {
            MoCreatures.id("textures/entity/dragonflya.png"),
            MoCreatures.id("textures/entity/dragonflyb.png"),
            MoCreatures.id("textures/entity/dragonflyc.png"),
            MoCreatures.id("textures/entity/dragonflyd.png")
    };

    public MoCDragonflyRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCDragonflyModel(context.bakeLayer(MoCDragonflyModel.LAYER)), 0.2F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCDragonfly entity) {
        // With four textures, variants 1 to 4 map to indices 0 to 3. Variant 5 wraps to 0, and
        // variant 0 goes to floorMod(-1, 4) = 3, the dragonflyd skin.
        int index = Math.floorMod(entity.getVariant() - 1, TEXTURES.length);
        return TEXTURES[index];
    }
}
