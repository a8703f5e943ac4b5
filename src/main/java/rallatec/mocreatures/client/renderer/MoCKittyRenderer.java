/*
 * Renders kitties with their baked model and a 0.3 shadow radius, picking one of ten textures from
 * the entity's variant. It also attaches the emote layer that draws icons above them.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCKittyModel;
import rallatec.mocreatures.entity.passive.MoCKitty;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCKittyRenderer extends MobRenderer<MoCKitty, MoCKittyModel> {
    private static final ResourceLocation[] TEXTURES = {
        MoCreatures.id("textures/entity/pussycata.png"),
        MoCreatures.id("textures/entity/pussycatb.png"),
        MoCreatures.id("textures/entity/pussycatc.png"),
        MoCreatures.id("textures/entity/pussycatd.png"),
        MoCreatures.id("textures/entity/pussycate.png"),
        MoCreatures.id("textures/entity/pussycatf.png"),
        MoCreatures.id("textures/entity/pussycatg.png"),
        MoCreatures.id("textures/entity/pussycath.png"),
        MoCreatures.id("textures/entity/pussycati.png"),
        MoCreatures.id("textures/entity/pussycatj.png")
    };

    public MoCKittyRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCKittyModel(context.bakeLayer(MoCKittyModel.LAYER)), 0.3F);
        // The emote layer gets this renderer as its parent. Without this call, emote icons are
        // never drawn.
        addLayer(new MoCKittyEmoteLayer(this));
    }

    @Override
    public ResourceLocation getTextureLocation(MoCKitty entity) {
        // The 1-based variant wraps into 0..9: variant 1 gives index 0, variant 10 gives 9, and
        // variant 11 wraps back to 0.
        return TEXTURES[Math.floorMod(entity.getVariant() - 1, TEXTURES.length)];
    }
}
