/*
 * Draws the crab with its baked model and a 0.3 shadow radius, picking one of six skins from the
 * entity's variant number.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCCrabModel;
import rallatec.mocreatures.entity.passive.MoCCrab;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCCrabRenderer extends MobRenderer<MoCCrab, MoCCrabModel> {

    /**
     * Entry n-1 serves variant n, and the lookup below wraps around, so a variant outside one to
     * six still resolves to a skin.
     */
    private static final ResourceLocation[] TEXTURES = {
            MoCreatures.id("textures/entity/craba.png"),
            MoCreatures.id("textures/entity/crabb.png"),
            MoCreatures.id("textures/entity/crabc.png"),
            MoCreatures.id("textures/entity/crabd.png"),
            MoCreatures.id("textures/entity/crabd2.png"),
            MoCreatures.id("textures/entity/crabe.png"),
    };

    public MoCCrabRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCCrabModel(context.bakeLayer(MoCCrabModel.LAYER)), 0.3F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCCrab entity) {
        // Subtracting one makes variants 1-based, and floorMod keeps the index in range: variant 0
        // gives floorMod(-1, 6) = 5, and variant 7 gives 0.
        return TEXTURES[Math.floorMod(entity.getVariant() - 1, TEXTURES.length)];
    }
}
