/*
 * Defines the wyvern's model: a fixed mesh of body, neck, head, tail, two broad wings and four
 * legs built here by hand, plus a pose that runs the shared quadruped animation and then flaps the
 * wings through flyWings. The wings are the only parts this class keeps itself.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCWyvern;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Wyvern model: body, neck, head with snout, tail, two wings and legs {@code leg0..leg3} (texture atlas 128x64). */
public class MoCWyvernModel extends MoCQuadrupedModel<MoCWyvern> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("wyvern"), "main");
    private final ModelPart wingLeft;
    private final ModelPart wingRight;

    public MoCWyvernModel(ModelPart root) {
        super(root, false);
        this.wingLeft = root.getChild("wing_left");
        this.wingRight = root.getChild("wing_right");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The body spans y 7 to 17 and z -8 to 8, so its front face is at z -8 and its back face
        // at z 8.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-5.0F, -5.0F, -8.0F, 10.0F, 10.0F, 16.0F),
                PartPose.offset(0.0F, 12.0F, 0.0F));
        // The neck rises forward to (0, 4.5, -13.5), where the head pivots.
        root.addOrReplaceChild("neck", CubeListBuilder.create().texOffs(52, 0)
                .addBox(-2.0F, -2.0F, -8.0F, 4.0F, 4.0F, 8.0F),
                PartPose.offsetAndRotation(0.0F, 9.0F, -7.0F, -0.6F, 0.0F, 0.0F));
        // The snout box, z -11 to -7, reaches out from the head's face at z -7.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(76, 0)
                .addBox(-3.0F, -3.0F, -7.0F, 6.0F, 6.0F, 7.0F)
                .texOffs(102, 0).addBox(-2.0F, -1.0F, -11.0F, 4.0F, 3.0F, 4.0F), PartPose.offset(0.0F, 4.5F, -13.5F));
        // Pivoted at the body's back face, z 8, and tilted -0.2 radians about x; the 16-long box
        // runs back from there.
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 26)
                .addBox(-2.5F, -2.5F, 0.0F, 5.0F, 5.0F, 16.0F),
                PartPose.offsetAndRotation(0.0F, 12.0F, 8.0F, -0.2F, 0.0F, 0.0F));
        // The left wing hinges on the body's side at x 5 and its box runs outward from 0 to 18;
        // wing_right mirrors it at x -5 with a box from -18 to 0, so both hinge at the body.
        root.addOrReplaceChild("wing_left", CubeListBuilder.create().texOffs(0, 47)
                .addBox(0.0F, -1.0F, -6.0F, 18.0F, 1.0F, 14.0F),
                PartPose.offset(5.0F, 8.0F, -2.0F));
        root.addOrReplaceChild("wing_right", CubeListBuilder.create().texOffs(64, 47)
                .addBox(-18.0F, -1.0F, -6.0F, 18.0F, 1.0F, 14.0F),
                PartPose.offset(-5.0F, 8.0F, -2.0F));
        // leg0 and leg1 are the slimmer front pair at z -5, leg2 and leg3 the thicker hind pair at
        // z 4; even indices go to x 4, odd to x -4, and each 7-tall box hung from y 17 ends at y
        // 24.
        for (int i = 0; i < 4; i++) {
            CubeListBuilder leg = i < 2 ? CubeListBuilder.create().texOffs(58, 26)
                    .addBox(-1.5F, 0.0F, -1.5F, 3.0F, 7.0F, 3.0F)
                    : CubeListBuilder.create().texOffs(42, 26).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 7.0F, 4.0F);
            root.addOrReplaceChild("leg" + i, leg,
                    PartPose.offset(i % 2 == 0 ? 4.0F : -4.0F, 17.0F, i < 2 ? -5.0F : 4.0F));
        }
        return LayerDefinition.create(mesh, 128, 64);
    }

    @Override
    public void setupAnim(MoCWyvern entity, float swing, float amount, float age, float yaw, float pitch) {
        super.setupAnim(entity, swing, amount, age, yaw, pitch);
        // The wyvern counts as flying whenever it is off the ground, so a jump also sets the wings
        // flapping.
        flyWings(wingLeft, wingRight, !entity.onGround(), age, 0.4F, 0.7F);
    }
}
