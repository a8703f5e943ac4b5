/*
 * Draws the dolphin with its baked model and a 0.5 shadow radius, mapping the entity's variant
 * number onto six skins.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCDolphinModel;
import rallatec.mocreatures.entity.passive.MoCDolphin;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCDolphinRenderer extends MobRenderer<MoCDolphin, MoCDolphinModel> {

    /**
     * Index 0 serves variant 1, and the list length is the modulus used below, so adding an entry
     * changes which skin high variants wrap to.
     */
    private static final ResourceLocation[] TEXTURES = {
            MoCreatures.id("textures/entity/dolphin.png"),
            MoCreatures.id("textures/entity/dolphin2.png"),
            MoCreatures.id("textures/entity/dolphin3.png"),
            MoCreatures.id("textures/entity/dolphin4.png"),
            MoCreatures.id("textures/entity/dolphin5.png"),
            MoCreatures.id("textures/entity/dolphin6.png")
    };

    public MoCDolphinRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCDolphinModel(context.bakeLayer(MoCDolphinModel.LAYER)), 0.5F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCDolphin entity) {
        // Variants are 1-based, and floorMod wraps anything outside the range: variant 8 gives
        // floorMod(7, 6) = 1, the dolphin2 skin, and variant 0 gives 5.
        int index = Math.floorMod(entity.getVariant() - 1, TEXTURES.length);
        return TEXTURES[index];
    }
}
