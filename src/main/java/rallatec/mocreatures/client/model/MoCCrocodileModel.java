/*
 * Defines the crocodile's geometry and adds a tail sway on top of the shared four-legged model.
 * createBodyLayer builds the head with snout, body and two-box tail, then hands one leg cube to
 * addLegs. The constructor passes the root to MoCQuadrupedModel and keeps only the tail. setupAnim
 * lets the base pose the rest first, then sets the tail's yaw.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCCrocodile;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/** Crocodile model: head with long snout, flat body, four short legs and a tapering tail (texture atlas 128x64). */
public class MoCCrocodileModel extends MoCQuadrupedModel<MoCCrocodile> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("crocodile"), "main");
    private final ModelPart tail;

    public MoCCrocodileModel(ModelPart root) {
        super(root, true);
        this.tail = root.getChild("tail");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The head pivot at z -8 sits on the body's front face, because the body spans z -8 to 8.
        // The snout box reaches 10 units further forward.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-3.5F, -2.5F, -4.0F, 7.0F, 4.0F, 4.0F)
                .texOffs(22, 0).addBox(-2.5F, -1.0F, -10.0F, 5.0F, 3.0F, 6.0F), PartPose.offset(0.0F, 19.0F, -8.0F));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 10)
                .addBox(-5.0F, -3.0F, -8.0F, 10.0F, 6.0F, 16.0F),
                PartPose.offset(0.0F, 19.0F, 0.0F));
        // The pivot at z 8 is the body's back face. Both boxes hang off this one pivot, so the
        // narrow tip (z 8 to 16) swings rigidly with the base.
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(52, 10)
                .addBox(-3.0F, -2.0F, 0.0F, 6.0F, 4.0F, 8.0F)
                .texOffs(52, 24).addBox(-1.5F, -1.0F, 8.0F, 3.0F, 2.0F, 8.0F), PartPose.offset(0.0F, 19.0F, 8.0F));
        // One 3x4x3 cube, hanging 4 units down from its pivot, is shared by every leg addLegs
        // creates.
        addLegs(root, true, CubeListBuilder.create().texOffs(0, 32)
                .addBox(-1.5F, 0.0F, -1.5F, 3.0F, 4.0F, 3.0F), -5.5F, 20, -5, 5);
        return LayerDefinition.create(mesh, 128, 64);
    }

    @Override
    public void setupAnim(MoCCrocodile entity, float swing, float amount, float age, float yaw, float pitch) {
        super.setupAnim(entity, swing, amount, age, yaw, pitch);
        // The tail swings side to side with walking, up to 0.3 rad. At swing 0 it is 0.3 at amount
        // 1 and 0.15 at amount 0.5. A still crocodile (amount 0) holds it straight.
        tail.yRot = Mth.cos(swing * 0.6662F) * 0.3F * amount;
    }
}
