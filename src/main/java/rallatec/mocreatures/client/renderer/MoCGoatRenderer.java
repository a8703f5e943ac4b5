/*
 * Draws the goat with its baked model and a 0.4 shadow radius, choosing among six numbered skins
 * by variant.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCGoatModel;
import rallatec.mocreatures.entity.passive.MoCGoat;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCGoatRenderer extends MobRenderer<MoCGoat, MoCGoatModel> {

    /**
     * goat1 through goat6 line up with variants 1 through 6, and the array length is the modulus
     * used to wrap the lookup.
     */
    private static final ResourceLocation[] TEXTURES = {
            MoCreatures.id("textures/entity/goat1.png"),
            MoCreatures.id("textures/entity/goat2.png"),
            MoCreatures.id("textures/entity/goat3.png"),
            MoCreatures.id("textures/entity/goat4.png"),
            MoCreatures.id("textures/entity/goat5.png"),
            MoCreatures.id("textures/entity/goat6.png")
    };

    public MoCGoatRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCGoatModel(context.bakeLayer(MoCGoatModel.LAYER)), 0.4F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCGoat entity) {
        // floorMod keeps the lookup inside the array: variant 7 maps back to goat1, and variant 0
        // maps to floorMod(-1, 6) = 5, goat6.
        return TEXTURES[Math.floorMod(entity.getVariant() - 1, TEXTURES.length)];
    }
}
