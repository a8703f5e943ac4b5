/*
 * Draws a werewolf with one of two models and three texture sets, chosen per call by whether the
 * entity is in human form. The constructor hands the wolf model to the base renderer and keeps a
 * second, human model. render swaps this.model before drawing, and getTextureLocation picks
 * textures from the same form check, so model and texture follow one flag.
 */
package rallatec.mocreatures.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCWereHumanModel;
import rallatec.mocreatures.client.model.MoCWerewolfModel;
import rallatec.mocreatures.entity.passive.MoCWerewolf;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCWerewolfRenderer extends MobRenderer<MoCWerewolf, EntityModel<MoCWerewolf>>
{
    private static final ResourceLocation[] WOLF_TEXTURES = {
            MoCreatures.id("textures/entity/wolfblack.png"),
            MoCreatures.id("textures/entity/wolfbrown.png"),
            MoCreatures.id("textures/entity/wolftimber.png")};
    private static final ResourceLocation[] FIRE_TEXTURES = {
            MoCreatures.id("textures/entity/wolffire1.png"),
            MoCreatures.id("textures/entity/wolffire2.png"),
            MoCreatures.id("textures/entity/wolffire3.png")};
    private static final ResourceLocation[] HUMAN_TEXTURES = {
            MoCreatures.id("textures/entity/weredude.png"),
            MoCreatures.id("textures/entity/werehuman.png"),
            MoCreatures.id("textures/entity/wereoldie.png"),
            MoCreatures.id("textures/entity/werewoman.png")};

    private final MoCWerewolfModel wolfModel;
    private final MoCWereHumanModel humanModel;

    public MoCWerewolfRenderer(EntityRendererProvider.Context context)
    {
        super(context, new MoCWerewolfModel(context.bakeLayer(MoCWerewolfModel.LAYER)), 0.7F);
        // Holds the wolf model the base class was just given, so render can swap back to it after
        // drawing a werewolf in human form.
        this.wolfModel = (MoCWerewolfModel) this.model;
        this.humanModel = new MoCWereHumanModel(context.bakeLayer(MoCWereHumanModel.LAYER));
    }

    /**
     * The swap must happen before super.render, which draws whatever this.model holds.
     */
    @Override
    public void render(MoCWerewolf entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight)
    {
        // Swap to the model matching the current form before rendering
        this.model = entity.isHumanForm() ? this.humanModel : this.wolfModel;
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCWerewolf entity)
    {
        // In human form, the variant picks among four human textures; for example, variant 4 gives
        // werewoman. In wolf form, variant 4 instead animates the fire set, changing every 4 ticks
        // through three frames (ticks 8–11 show wolffire3) and repeating from tick 12. Other wolf
        // variants use floorMod over three, so variant 5 wraps to wolfbrown.
        int variant = entity.getVariant();
        if (entity.isHumanForm())
        {
            return HUMAN_TEXTURES[Math.floorMod(variant - 1, HUMAN_TEXTURES.length)];
        }
        return variant == 4
                ? FIRE_TEXTURES[(entity.tickCount / 4) % FIRE_TEXTURES.length]
                : WOLF_TEXTURES[Math.floorMod(variant - 1, WOLF_TEXTURES.length)];
    }
}
