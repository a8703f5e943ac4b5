/*
 * Builds the shark mesh and passes the baked root to the finned base, together with the values 0.3
 * and 0.25 that the base receives. The dorsal fin and both side fins are extra cubes on the body
 * part, so they move only with it. The head and tail are separate parts, placed on the body's
 * front and rear faces.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCShark;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Shark model: long body with dorsal and side fins, head and a sweeping tail fin (texture atlas 128x64). */
public class MoCSharkModel extends MoCFinnedModel<MoCShark> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("shark"), "main");

    public MoCSharkModel(ModelPart root) {
        super(root, 0.3F, 0.25F);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The body spans z -12..12. The dorsal fin sits on top at y -7..-4. The side fins hang low
        // at y 2..3 and run outward from the body's sides, x ±4.5, to ±10.5.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-4.5F, -4.0F, -12.0F, 9.0F, 8.0F, 24.0F)
                .texOffs(94, 0).addBox(-0.5F, -7.0F, -3.0F, 1.0F, 3.0F, 5.0F)
                .texOffs(66, 13).addBox(4.5F, 2.0F, -6.0F, 6.0F, 1.0F, 4.0F)
                .texOffs(86, 13).addBox(-10.5F, 2.0F, -6.0F, 6.0F, 1.0F, 4.0F), PartPose.offset(0.0F, 17.0F, 0.0F));
        // The head pivot z -12 is the body's front face, and its box reaches 7 further forward.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(66, 0)
                .addBox(-3.5F, -3.0F, -7.0F, 7.0F, 6.0F, 7.0F),
                PartPose.offset(0.0F, 17.5F, -12.0F));
        // The tail pivot z 12 is the body's rear face. The second cube is the upright fin, 12
        // tall, at the tail's end, z 8..12 relative.
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 32)
                .addBox(-2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 10.0F)
                .texOffs(28, 32).addBox(-0.5F, -6.0F, 8.0F, 1.0F, 12.0F, 4.0F), PartPose.offset(0.0F, 17.0F, 12.0F));
        // Must match the texture size that texOffs such as (94, 0) assume.
        return LayerDefinition.create(mesh, 128, 64);
    }
}
