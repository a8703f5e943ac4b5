/*
 * Builds a flat, legless ray of body, two side fins and tail, and animates only the fins. Each
 * frame, setupAnim scales the root by age through the quadruped base's helper, then tilts the fins
 * about z from a cosine of the age ticks. The swing, amount, yaw and pitch inputs are ignored, so
 * the ripple keeps the same pace whether the ray moves or not.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCRay;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/** Ray model (stingray and manta): flat body, two rippling wing fins and a thin tail (texture atlas 64x32). */
public class MoCRayModel extends HierarchicalModel<MoCRay> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("ray"), "main");
    private final ModelPart modelRoot;
    /**
     * Both fins are hinged at the body's side edges. Only their zRot is changed each frame.
     */
    private final ModelPart wingLeft;
    private final ModelPart wingRight;

    public MoCRayModel(ModelPart root) {
        this.modelRoot = root;
        this.wingLeft = root.getChild("wing_left");
        this.wingRight = root.getChild("wing_right");
    }

    public ModelPart root() { return modelRoot; }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-3.0F, -1.0F, -6.0F, 6.0F, 2.0F, 12.0F),
                PartPose.offset(0.0F, 22.0F, 0.0F));
        // The pivot at x 3 is the body's edge (the body spans x -3..3), and the box reaches
        // outward, so a zRot swings the fin about that edge.
        root.addOrReplaceChild("wing_left", CubeListBuilder.create().texOffs(0, 14)
                .addBox(0.0F, -0.5F, -5.0F, 5.0F, 1.0F, 10.0F),
                PartPose.offset(3.0F, 22.0F, 0.0F));
        root.addOrReplaceChild("wing_right", CubeListBuilder.create().texOffs(30, 14)
                .addBox(-5.0F, -0.5F, -5.0F, 5.0F, 1.0F, 10.0F),
                PartPose.offset(-3.0F, 22.0F, 0.0F));
        // The tail pivot z 6 is the body's rear face. Its 12-long box is never animated.
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(36, 0)
                .addBox(-0.5F, -0.5F, 0.0F, 1.0F, 1.0F, 12.0F),
                PartPose.offset(0.0F, 22.0F, 6.0F));
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(MoCRay entity, float swing, float amount, float age, float yaw, float pitch) {
        MoCQuadrupedModel.scaleByAge(modelRoot, entity);
        // The period is 2π / 0.3, about 21 ticks, and the peak tilt is 0.3 rad. The signs are
        // mirrored, so both fins rise and fall together. Example: a cosine of 1 gives left zRot
        // -0.3 and right 0.3.
        float flap = Mth.cos(age * 0.3F) * 0.3F;
        wingLeft.zRot = -flap;
        wingRight.zRot = flap;
    }
}
