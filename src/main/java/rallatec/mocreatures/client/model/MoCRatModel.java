/*
 * Builds the rat's mesh, with legs made by the quadruped base's addLegs under the names
 * leg0..leg3, and animates it through the base setupAnim. The constructor also fetches a long thin
 * tail by name. After the base animation runs, the tail is swung sideways from the first leg's new
 * angle, a little more than the raccoon's tail swings.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCRat;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Rat model: body, head with nose and ears, long tail and legs {@code leg0..leg3} (texture atlas 64x32). */
public class MoCRatModel extends MoCQuadrupedModel<MoCRat> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("rat"), "main");
    /**
     * The only part animated here beyond the base. setupAnim overwrites its yRot only, keeping the
     * built -0.3 rad tilt about x.
     */
    private final ModelPart tail;

    public MoCRatModel(ModelPart root) {
        super(root, false);
        this.tail = root.getChild("tail");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-2.5F, -2.0F, -4.0F, 5.0F, 4.0F, 8.0F),
                PartPose.offset(0.0F, 20.0F, 0.0F));
        // The head pivot z -4 is the body's front face (the body spans z -4..4). The cubes are the
        // skull, a nose reaching to z -6, and a zero-depth plane for the ears.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(26, 0)
                .addBox(-2.0F, -1.5F, -4.0F, 4.0F, 3.0F, 4.0F)
                .texOffs(42, 0).addBox(-1.0F, -0.5F, -6.0F, 2.0F, 2.0F, 2.0F)
                .texOffs(42, 4).addBox(-2.5F, -3.5F, -1.5F, 5.0F, 2.0F, 0.0F),
                PartPose.offset(0.0F, 19.5F, -4.0F));
        // A 1x1 tail, 9 long, hinged at the body's rear face, z 4, at the body's centre height of
        // y 20.
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 12)
                .addBox(-0.5F, -0.5F, 0.0F, 1.0F, 1.0F, 9.0F),
                PartPose.offsetAndRotation(0.0F, 20.0F, 4.0F, -0.3F, 0.0F, 0.0F));
        // The 2-high legs hang from y 22 to the ground at 24, at x ±2 and z ±2.5 under the body.
        addLegs(root, false, CubeListBuilder.create().texOffs(20, 12)
                .addBox(-1.0F, 0.0F, -1.0F, 2.0F, 2.0F, 2.0F), 2, 22, -2.5F, 2.5F);
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(MoCRat entity, float swing, float amount, float age, float yaw, float pitch) {
        // Must come first, because the tail uses legs[0].xRot as the base has just set it.
        super.setupAnim(entity, swing, amount, age, yaw, pitch);
        // The tail sways against leg0's walk swing.
        tail.yRot = -legs[0].xRot * 0.4F;
    }
}
