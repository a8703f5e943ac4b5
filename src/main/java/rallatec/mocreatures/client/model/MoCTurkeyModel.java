/*
 * Builds the turkey mesh and passes the baked root to the biped base. Both wings are extra cubes
 * on the body part, so they move only with it. The tail fan and the head, which carries its beak
 * and wattle as cubes, are separate parts. The two legs are made here in a loop as leg0 and leg1.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCTurkey;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Turkey model: body with wings, tail fan, head with neck and wattle, legs {@code leg0, leg1} (atlas 64x32). */
public class MoCTurkeyModel extends MoCBipedModel<MoCTurkey> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("turkey"), "main");

    public MoCTurkeyModel(ModelPart root) {
        super(root, false, "0", "1");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The body fills x -4..4, y 13..20 and z -3.5..5.5. The wing cubes lie flush against its
        // sides at x ±4.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-4.0F, -3.5F, -4.5F, 8.0F, 7.0F, 9.0F)
                .texOffs(34, 0).addBox(4.0F, -2.5F, -3.5F, 1.0F, 5.0F, 7.0F)
                .texOffs(34, 12).addBox(-5.0F, -2.5F, -3.5F, 1.0F, 5.0F, 7.0F),
                PartPose.offset(0.0F, 16.5F, 1.0F));
        // A fan 10 wide and 6 tall, hinged at z 5, just inside the body's rear face at 5.5, with a
        // fixed -0.3 rad tilt.
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(4, 24)
                .addBox(-5.0F, -6.0F, 0.0F, 10.0F, 6.0F, 1.0F),
                PartPose.offsetAndRotation(0.0F, 14.0F, 5.0F, -0.3F, 0.0F, 0.0F));
        // The pivot z -3.5 is the body's front face, 1 below its top at y 13. The cubes are the
        // 5-high neck and head column, a beak, and a 0.5-deep wattle.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 16)
                .addBox(-1.5F, -5.0F, -1.5F, 3.0F, 5.0F, 3.0F)
                .texOffs(12, 16).addBox(-0.5F, -4.0F, -2.5F, 1.0F, 1.0F, 1.0F)
                .texOffs(16, 16).addBox(-0.5F, -3.0F, -2.0F, 1.0F, 2.0F, 0.5F),
                PartPose.offset(0.0F, 14.0F, -3.5F));
        for (int i = 0; i < 2; i++) {
            // The 4-high legs hang from the body's underside at y 20 down to the ground at 24, at
            // x ±1.5.
            root.addOrReplaceChild("leg" + i, CubeListBuilder.create().texOffs(0, 24)
                    .addBox(-0.5F, 0.0F, -0.5F, 1.0F, 4.0F, 1.0F),
                    PartPose.offset(i == 0 ? 1.5F : -1.5F, 20.0F, 1.0F));
        }
        // Must match the texture size that texOffs such as (34, 12) are measured against.
        return LayerDefinition.create(mesh, 64, 32);
    }
}
