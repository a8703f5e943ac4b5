/*
 * Renders wild manticores with the generic manticore model typed to this entity, a 0.6 shadow
 * radius and one of four textures chosen by variant.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCManticoreModel;
import rallatec.mocreatures.entity.passive.MoCManticore;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCManticoreRenderer extends MobRenderer<MoCManticore, MoCManticoreModel<MoCManticore>> {
    /**
     * The order of these four textures matches the pet renderer's array, so the same variant
     * number picks the same texture.
     */
    private static final ResourceLocation[] TEXTURES = {
        MoCreatures.id("textures/entity/bcmanticore.png"),
        MoCreatures.id("textures/entity/bcmanticoredark.png"),
        MoCreatures.id("textures/entity/bcmanticoreblue.png"),
        MoCreatures.id("textures/entity/bcmanticoregreen.png")
    };

    public MoCManticoreRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCManticoreModel<>(context.bakeLayer(MoCManticoreModel.LAYER)), 0.6F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCManticore entity) {
        // floorMod keeps any variant in range: 1..4 map to 0..3, 5 wraps to 0 and 0 wraps to 3.
        int index = Math.floorMod(entity.getVariant() - 1, TEXTURES.length);
        return TEXTURES[index];
    }
}
