/*
 * Builds the kitty mesh for MoCQuadrupedModel, then shrinks babies in setupAnim once the inherited
 * posing is done. Head, body and a raised tail are declared here, and the legs come from addLegs.
 * The kitten scale is applied about the feet, and the emote layer depends on that placement, so
 * changing KITTEN_SCALE moves the emote icon.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCKitty;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Kitty model: head with nose and ears, body, four legs and a raised tail (texture atlas 64x32). */
public class MoCKittyModel extends MoCQuadrupedModel<MoCKitty> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("kitty"), "main");
    /**
     * This is the factor used for babies. Adults are drawn at 1.
     */
    private static final float KITTEN_SCALE = 0.6F;

    public MoCKittyModel(ModelPart root) {
        super(root, true);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The head pivot at z -5 is the body's front face. The nose box fills z -5 to -4, and both
        // ears share texOffs(24, 0).
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-2.5F, -2.5F, -4.0F, 5.0F, 4.0F, 4.0F)
                .texOffs(18, 0).addBox(-1.0F, -0.5F, -5.0F, 2.0F, 2.0F, 1.0F)
                .texOffs(24, 0).addBox(-2.5F, -4.0F, -2.0F, 1.0F, 1.5F, 2.0F)
                .addBox(1.5F, -4.0F, -2.0F, 1.0F, 1.5F, 2.0F),
                PartPose.offset(0.0F, 15.5F, -5.0F));
        // The body spans y 15 to 19 and z -5 to 5.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 8)
                .addBox(-2.5F, -2.0F, -5.0F, 5.0F, 4.0F, 10.0F),
                PartPose.offset(0.0F, 17.0F, 0.0F));
        // A positive xRot lifts a rearward box. With 0.5, the tail's tip ends near y 15.5 - 8·sin
        // 0.5 ≈ 11.7 and z 5 + 8·cos 0.5 ≈ 12.
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(30, 8)
                .addBox(-0.5F, -0.5F, 0.0F, 1.0F, 1.0F, 8.0F),
                PartPose.offsetAndRotation(0.0F, 15.5F, 5.0F, 0.5F, 0.0F, 0.0F));
        // 19 plus the 5-unit leg height is 24.
        addLegs(root, true, CubeListBuilder.create().texOffs(0, 22)
                .addBox(-1.0F, 0.0F, -1.0F, 2.0F, 5.0F, 2.0F), -1.5F, 19, -3.5F, 4);
        return LayerDefinition.create(mesh, 64, 32);
    }

    /**
     * As a worked case, scaling by 0.6 about y 24 moves the head pivot from 15.5 to 24 - 8.5 × 0.6
     * = 18.9, while the feet stay on the ground.
     */
    @Override
    public void setupAnim(MoCKitty entity, float swing, float amount, float age, float yaw, float pitch) {
        super.setupAnim(entity, swing, amount, age, yaw, pitch);
        // Shrink kittens about the feet (y 24); MoCKittyEmoteLayer places its icon for this scale.
        scaleAtFeet(modelRoot, entity.isBaby() ? KITTEN_SCALE : 1);
    }
}
