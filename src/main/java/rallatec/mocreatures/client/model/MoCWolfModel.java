/*
 * Defines the wolf's model: a fixed mesh of body, head with snout and ears, a hanging tail and
 * four legs, plus a pose that runs the shared quadruped walk and then swings the tail sideways
 * against leg0's swing. The tail is the only part this class holds itself.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCWolf;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Wolf model: body, head with snout and ears, tail and legs {@code leg0..leg3} (texture atlas 64x32). */
public class MoCWolfModel extends MoCQuadrupedModel<MoCWolf> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("wolf"), "main");
    private final ModelPart tail;

    public MoCWolfModel(ModelPart root) {
        super(root, false);
        this.tail = root.getChild("tail");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The 10-long body, offset to z 1, runs from z -4 to 6 and from y 12 to 18.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-3.0F, -3.0F, -5.0F, 6.0F, 6.0F, 10.0F),
                PartPose.offset(0.0F, 15.0F, 1.0F));
        // Pivoted at the body's front face, z -4; the snout box, z -6 to -3, juts from the head's
        // face at z -3, and the ears stand from y -4.5 to -2.5 on its top edge.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(32, 0)
                .addBox(-2.5F, -2.5F, -3.0F, 5.0F, 5.0F, 4.0F)
                .texOffs(50, 0).addBox(-1.5F, -0.5F, -6.0F, 3.0F, 3.0F, 3.0F)
                .texOffs(32, 9).addBox(-2.5F, -4.5F, -1.0F, 2.0F, 2.0F, 1.0F)
                .texOffs(38, 9).addBox(0.5F, -4.5F, -1.0F, 2.0F, 2.0F, 1.0F), PartPose.offset(0.0F, 13.5F, -4.0F));
        // Pivoted just behind the body at z 6 and tipped 0.9 radians about x, so the 8-long box
        // hangs back and down.
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(8, 16)
                .addBox(-1.0F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F),
                PartPose.offsetAndRotation(0.0F, 13.0F, 6.0F, 0.9F, 0.0F, 0.0F));
        addLegs(root, false, CubeListBuilder.create().texOffs(0, 16)
                .addBox(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F), 1.5F, 18, -2.5F, 4.5F);
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(MoCWolf entity, float swing, float amount, float age, float yaw, float pitch) {
        // Must run first, since the tail reads legs[0].xRot as the shared walk set it this frame;
        // an xRot of -0.4 gives a tail yRot of 0.12.
        super.setupAnim(entity, swing, amount, age, yaw, pitch);
        // The tail sways against leg0's walk swing.
        tail.yRot = -legs[0].xRot * 0.3F;
    }
}
