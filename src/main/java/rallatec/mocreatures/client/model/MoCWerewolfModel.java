/*
 * Defines the werewolf's wolf form: a fixed mesh of body, head with muzzle and ears, a raised tail
 * and four tall legs, plus a pose that runs the shared quadruped walk and then swings the tail
 * sideways from leg0's swing. The tail is the only part this class holds itself.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCWerewolf;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Werewolf model, wolf form: body, head with muzzle and ears, tail and legs {@code leg0..leg3} (atlas 64x64). */
public class MoCWerewolfModel extends MoCQuadrupedModel<MoCWerewolf> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("werewolf"), "main");
    private final ModelPart tail;

    public MoCWerewolfModel(ModelPart root) {
        super(root, false);
        this.tail = root.getChild("tail");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The 18-long body runs from z -9 to 9 and, offset to y 10, from y 6 to 14.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-4.0F, -4.0F, -9.0F, 8.0F, 8.0F, 18.0F),
                PartPose.offset(0.0F, 10.0F, 0.0F));
        // Pivoted at the body's front top edge (y 6, z -9); the muzzle box, z -9 to -5, sits in
        // front of the head's face at z -5, and the ears rise from y -7 to -4 above its top.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 26)
                .addBox(-4.0F, -4.0F, -5.0F, 8.0F, 8.0F, 5.0F)
                .texOffs(26, 26).addBox(-2.0F, 0.0F, -9.0F, 4.0F, 3.0F, 4.0F)
                .texOffs(42, 26).addBox(-3.5F, -7.0F, -2.0F, 2.0F, 3.0F, 1.0F)
                .texOffs(48, 26).addBox(1.5F, -7.0F, -2.0F, 2.0F, 3.0F, 1.0F), PartPose.offset(0.0F, 6.0F, -9.0F));
        // Pivoted at the body's back face, z 9, and tilted -0.6 radians about x, so the 10-long
        // tail starts raised.
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(12, 39)
                .addBox(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 10.0F),
                PartPose.offsetAndRotation(0.0F, 8.0F, 9.0F, -0.6F, 0.0F, 0.0F));
        addLegs(root, false, CubeListBuilder.create().texOffs(0, 39).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 12.0F, 3.0F),
                3, 12, -6.5F, 6.5F);
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(MoCWerewolf entity, float swing, float amount, float age, float yaw, float pitch) {
        // Must run first, because the tail reads legs[0].xRot, which holds this frame's swing only
        // once the shared walk has set it; an xRot of 0.5 gives a tail yRot of -0.15.
        super.setupAnim(entity, swing, amount, age, yaw, pitch);
        // The tail sways against leg0's walk swing.
        tail.yRot = -legs[0].xRot * 0.3F;
    }
}
