/*
 * Renders pet manticores with the generic manticore model typed to the pet, a 0.6 shadow radius
 * and one of four textures chosen by variant.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCManticoreModel;
import rallatec.mocreatures.entity.passive.MoCManticorePet;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCManticorePetRenderer extends MobRenderer<MoCManticorePet, MoCManticoreModel<MoCManticorePet>> {
    /**
     * Holds the same four textures, in the same order, as the wild manticore renderer, so a given
     * variant looks alike in both.
     */
    private static final ResourceLocation[] TEXTURES = {
        MoCreatures.id("textures/entity/bcmanticore.png"),
        MoCreatures.id("textures/entity/bcmanticoredark.png"),
        MoCreatures.id("textures/entity/bcmanticoreblue.png"),
        MoCreatures.id("textures/entity/bcmanticoregreen.png")
    };

    public MoCManticorePetRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCManticoreModel<>(context.bakeLayer(MoCManticoreModel.LAYER)), 0.6F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCManticorePet entity) {
        // Variant 1 gives index 0 and variant 4 gives 3. Variant 5 wraps to 0 and variant 0 to 3.
        return TEXTURES[Math.floorMod(entity.getVariant() - 1, TEXTURES.length)];
    }
}
