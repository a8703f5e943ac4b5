/*
 * Draws the small fish with one of eight variant textures and changes its pose when it leaves
 * water. setupRotations first applies the base rotations and then, out of water, a small offset
 * and a 90-degree roll about Z. scale adds a fixed shift instead of any resizing. Both hooks are
 * called from the base renderer's render, rotations before scale.
 */
package rallatec.mocreatures.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCSmallFishModel;
import rallatec.mocreatures.entity.passive.MoCSmallFish;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCSmallFishRenderer extends MobRenderer<MoCSmallFish, MoCSmallFishModel>
{
    /**
     * Variant 1 gives anchovy and 8 gives piranha. floorMod maps 9 back to anchovy and 0 to
     * piranha.
     */
    private static final ResourceLocation[] TEXTURES = {
            MoCreatures.id("textures/entity/smallfish_anchovy.png"),
            MoCreatures.id("textures/entity/smallfish_angelfish.png"),
            MoCreatures.id("textures/entity/smallfish_angler.png"),
            MoCreatures.id("textures/entity/smallfish_clownfish.png"),
            MoCreatures.id("textures/entity/smallfish_goldfish.png"),
            MoCreatures.id("textures/entity/smallfish_hippotang.png"),
            MoCreatures.id("textures/entity/smallfish_manderin.png"),
            MoCreatures.id("textures/entity/smallfish_piranha.png")};

    public MoCSmallFishRenderer(EntityRendererProvider.Context context)
    {
        super(context, new MoCSmallFishModel(context.bakeLayer(MoCSmallFishModel.LAYER)), 0.2F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCSmallFish entity)
    {
        int index = Math.floorMod(entity.getVariant() - 1, TEXTURES.length);
        return TEXTURES[index];
    }

    @Override
    protected void setupRotations(MoCSmallFish entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks, float scale)
    {
        super.setupRotations(entity, poseStack, ageInTicks, rotationYaw, partialTicks, scale);
        // Out of water the fish lies on its side
        if (!entity.isInWater())
        {
            // The offset comes before the roll, so it is expressed in the frame the base rotations
            // left, not in the rolled frame.
            poseStack.translate(0.1F, 0.1F, -0.1F);
            poseStack.mulPose(Axis.ZP.rotationDegrees(90.0F));
        }
    }

    @Override
    protected void scale(MoCSmallFish entity, PoseStack poseStack, float partialTick)
    {
        // Only translates by 0.41 along the pose's Y axis. The model keeps its baked size, because
        // nothing here calls scale on the pose.
        poseStack.translate(0.0F, 0.41F, 0.0F);
    }
}
