/*
 * Draws big cats with one model instance and picks one of fourteen textures by variant. For
 * ghosts, render writes the entity's ghost alpha into the model before handing off to the base
 * renderer, and getRenderType switches to a translucent entity render type so that alpha can show.
 * Both read isGhost, so they pick the same mode for the same entity.
 */
package rallatec.mocreatures.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCBigCatModel;
import rallatec.mocreatures.entity.passive.MoCBigCat;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Big cats. While {@link MoCBigCat#isGhost()} the {@link MoCBigCatModel} is
 * faded to {@code ghostAlpha} and drawn with a translucent render type.
 */
public class MoCBigCatRenderer extends MobRenderer<MoCBigCat, MoCBigCatModel<MoCBigCat>> {

    private static final ResourceLocation[] TEXTURES = {
            MoCreatures.id("textures/entity/bcmalelion.png"),       // 1
            MoCreatures.id("textures/entity/bcfemalelion.png"),     // 2
            MoCreatures.id("textures/entity/bcwhitelion.png"),      // 3
            MoCreatures.id("textures/entity/bctiger.png"),          // 4
            MoCreatures.id("textures/entity/bcwhitetiger.png"),     // 5
            MoCreatures.id("textures/entity/bcleopard.png"),        // 6
            MoCreatures.id("textures/entity/bcsnowleopard.png"),    // 7
            MoCreatures.id("textures/entity/bcpuma.png"),           // 8
            MoCreatures.id("textures/entity/bcliger.png"),          // 9
            MoCreatures.id("textures/entity/bcleoger.png"),         // 10
            MoCreatures.id("textures/entity/bcliard.png"),          // 11
            MoCreatures.id("textures/entity/bclither.png"),         // 12
            MoCreatures.id("textures/entity/bcpanthard.png"),       // 13
            MoCreatures.id("textures/entity/bcpanthger.png")        // 14
    };

    public MoCBigCatRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCBigCatModel<>(context.bakeLayer(MoCBigCatModel.LAYER)), 0.6F);
    }

    @Override
    public void render(MoCBigCat entity, float entityYaw, float partialTicks, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
        // fade the model while a ghost, then restore full opacity
        this.model.alpha = entity.isGhost() ? entity.ghostAlpha() : 1.0F;
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
        // Leaves alpha at 1 after the call, so anything using the model outside this method never
        // sees a ghost's value.
        this.model.alpha = 1.0F;
    }

    @Override
    protected RenderType getRenderType(MoCBigCat entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        // A ghost uses the same variant texture, only translucent; non-ghosts keep the base
        // renderer's choice, which depends on the passed flags.
        return entity.isGhost()
                ? RenderType.entityTranslucent(getTextureLocation(entity))
                : super.getRenderType(entity, bodyVisible, translucent, glowing);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCBigCat entity) {
        // Variants 1..14 map to indices 0..13; 15 wraps to 0 and 0 to 13.
        int index = Math.floorMod(entity.getVariant() - 1, TEXTURES.length);
        return TEXTURES[index];
    }
}
