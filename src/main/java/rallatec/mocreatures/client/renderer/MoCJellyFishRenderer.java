/*
 * Renders jellyfish with their baked model and a 0.4 shadow radius, choosing one of twelve
 * textures from the entity's variant number.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCJellyFishModel;
import rallatec.mocreatures.entity.passive.MoCJellyFish;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCJellyFishRenderer extends MobRenderer<MoCJellyFish, MoCJellyFishModel> {
    /**
     * The array order decides which texture each variant shows, with variant 1 mapped to the first
     * entry.
     */
    private static final ResourceLocation[] TEXTURES = {
        MoCreatures.id("textures/entity/jellyfisha.png"),
        MoCreatures.id("textures/entity/jellyfishb.png"),
        MoCreatures.id("textures/entity/jellyfishc.png"),
        MoCreatures.id("textures/entity/jellyfishd.png"),
        MoCreatures.id("textures/entity/jellyfishe.png"),
        MoCreatures.id("textures/entity/jellyfishf.png"),
        MoCreatures.id("textures/entity/jellyfishg.png"),
        MoCreatures.id("textures/entity/jellyfishh.png"),
        MoCreatures.id("textures/entity/jellyfishi.png"),
        MoCreatures.id("textures/entity/jellyfishj.png"),
        MoCreatures.id("textures/entity/jellyfishk.png"),
        MoCreatures.id("textures/entity/jellyfishl.png")
    };

    public MoCJellyFishRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCJellyFishModel(context.bakeLayer(MoCJellyFishModel.LAYER)), 0.4F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCJellyFish entity) {
        // Variants are 1-based, and floorMod wraps any value into 0..11. Variant 1 gives index 0
        // and variant 13 wraps back to 0. Variant 0 gives -1 mod 12 = 11 rather than an
        // out-of-bounds index.
        int index = Math.floorMod(entity.getVariant() - 1, TEXTURES.length);
        return TEXTURES[index];
    }
}
