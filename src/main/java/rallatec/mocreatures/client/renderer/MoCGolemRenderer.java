/*
 * Draws the golem's body with a fixed texture, then adds two layers registered in the constructor.
 * One layer places a half-size block on each filled cube slot of the model, and the other draws a
 * scrolling energy aura whose texture follows the golem's state. Both layers read the golem entity
 * on each frame and use the parent model's pose, so the cubes and the aura follow the body's
 * animation. The aura layer keeps its chosen texture in a field between its render call and the
 * texture lookup its superclass performs.
 */
package rallatec.mocreatures.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCGolemModel;
import rallatec.mocreatures.entity.passive.MoCGolem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.EnergySwirlLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class MoCGolemRenderer extends MobRenderer<MoCGolem, MoCGolemModel> {

    private static final ResourceLocation TEXTURE = MoCreatures.id("textures/entity/golemt.png");

    public MoCGolemRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCGolemModel(context.bakeLayer(MoCGolemModel.LAYER)), 0.9F);
        // Layers render in the order they are added, so the cubes are drawn before the aura.
        this.addLayer(new MoCGolemCubeLayer(this));
        // The model set is passed in so the aura layer can bake its own model instance.
        this.addLayer(new MoCGolemAuraLayer(this, context.getModelSet()));
    }

    @Override
    public ResourceLocation getTextureLocation(MoCGolem entity) {
        return TEXTURE;
    }

    /**
     * An energy swirl layer whose texture is picked from the golem state; states outside 1 to 4
     * draw no aura at all.
     */
    private static class MoCGolemAuraLayer extends EnergySwirlLayer<MoCGolem, MoCGolemModel> {

        private static final ResourceLocation[] EFFECTS = {
                MoCreatures.id("textures/entity/golemeffect1.png"),
                MoCreatures.id("textures/entity/golemeffect2.png"),
                MoCreatures.id("textures/entity/golemeffect3.png"),
                MoCreatures.id("textures/entity/golemeffect4.png")
        };

        private final MoCGolemModel model;
        /**
         * Set by render just before super.render reads it through getTextureLocation. EFFECTS[0]
         * only covers a texture lookup made before the first render.
         */
        private ResourceLocation current = EFFECTS[0];

        MoCGolemAuraLayer(MoCGolemRenderer parent, EntityModelSet models) {
            super(parent);
            // A second model baked from the same layer, so the aura matches the body's shape while
            // being posed apart from the parent model.
            this.model = new MoCGolemModel(models.bakeLayer(MoCGolemModel.LAYER));
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, MoCGolem golem,
                           float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                           float netHeadYaw, float headPitch) {
            int state = golem.getGolemState();
            // Guards the index below: state 0, any negative state or anything above four skips the
            // aura, since state 5, for example, would overrun the four-entry array.
            if (state < 1 || state > EFFECTS.length) {
                return;
            }
            // States are 1-based, so state 3 selects golemeffect3. This must happen before
            // super.render, which fetches the texture through getTextureLocation.
            this.current = EFFECTS[state - 1];
            super.render(poseStack, buffer, packedLight, golem, limbSwing, limbSwingAmount, partialTick,
                    ageInTicks, netHeadYaw, headPitch);
        }

        @Override
        protected float xOffset(float tick) {
            // Sets how fast the aura texture scrolls: the offset grows by 0.01 per tick, so after
            // 100 ticks it has moved by 1.0, one full texture width.
            return tick * 0.01F;
        }

        @Override
        protected ResourceLocation getTextureLocation() {
            return current;
        }

        @Override
        protected EntityModel<MoCGolem> model() {
            return model;
        }
    }

    private static class MoCGolemCubeLayer extends RenderLayer<MoCGolem, MoCGolemModel> {

        MoCGolemCubeLayer(MoCGolemRenderer parent) {
            super(parent);
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, MoCGolem golem,
                           float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                           float netHeadYaw, float headPitch) {
            BlockRenderDispatcher blockRenderer = Minecraft.getInstance().getBlockRenderer();
            // Each slot is handled on its own: slots holding EMPTY are skipped, and every other
            // slot gets a block drawn on the model part it maps to.
            for (int slot = 0; slot < MoCGolem.SLOTS; slot++) {
                byte cube = golem.getCube(slot);
                if (cube == MoCGolem.EMPTY) {
                    continue;
                }
                // Turns the stored cube byte into the block state that gets rendered.
                BlockState state = golem.blockForCube(cube);
                ModelPart part = this.getParentModel().slot(slot);
                float[] off = MoCGolemModel.CUBE_OFFSETS[slot];
                poseStack.pushPose();
                // Moves into the part's animated position and rotation, so the block follows that
                // part as the body moves.
                part.translateAndRotate(poseStack);
                // Offsets are in model pixels, and dividing by 16 converts them to blocks; an
                // offset of 8 becomes 0.5.
                poseStack.translate(off[0] / 16.0F, off[1] / 16.0F, off[2] / 16.0F);
                // renderSingleBlock draws a unit cube from the current origin, so halving the
                // scale makes the block 0.5 units per side.
                poseStack.scale(0.5F, 0.5F, 0.5F);
                // Uses the entity's packed light and NO_OVERLAY, so the cubes get no damage tint.
                blockRenderer.renderSingleBlock(state, poseStack, buffer, packedLight, OverlayTexture.NO_OVERLAY);
                // Popping restores the pose, so the next slot starts again from the layer's base
                // transform.
                poseStack.popPose();
            }
        }
    }
}
