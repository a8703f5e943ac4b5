/*
 * Builds the fly's mesh as four parts hung directly off the root and passes the baked root to
 * MoCWingedModel, along with the values 3 and 0.5F. There is no setupAnim here, so all posing
 * comes from that base class. The head, body and wings are placed so that they touch one another.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCFly;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Fly model: head, stout body and two flat wings (texture atlas 32x16). */
public class MoCFlyModel extends MoCWingedModel<MoCFly> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("fly"), "main");

    public MoCFlyModel(ModelPart root) {
        super(root, 3, 0.5F);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The head box runs from z -1.5 to 0 about a pivot at z -1, so it spans z -2.5 to -1 and
        // meets the body's front face at z -1.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 1.5F),
                PartPose.offset(0.0F, 22.0F, -1.0F));
        // The body's pivot is y 22, and its box reaches 1.5 either way, so it spans y 20.5 to 23.5
        // and stops half a unit above the ground line at 24.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 4)
                .addBox(-1.5F, -1.5F, -1.0F, 3.0F, 3.0F, 3.5F),
                PartPose.offset(0.0F, 22.0F, 0.0F));
        // The wings are zero-height boxes, so each is a flat plane. Their pivot at y 20.5 is the
        // body's top face. The left wing runs toward +x from x 0.5, and the right one mirrors it
        // toward -x, using its own texture rows at v 3.
        root.addOrReplaceChild("wing_l", CubeListBuilder.create().texOffs(16, 0)
                .addBox(0.0F, 0.0F, 0.0F, 2.0F, 0.0F, 3.0F),
                PartPose.offset(0.5F, 20.5F, 0.0F));
        root.addOrReplaceChild("wing_r", CubeListBuilder.create().texOffs(16, 3)
                .addBox(-2.0F, 0.0F, 0.0F, 2.0F, 0.0F, 3.0F),
                PartPose.offset(-0.5F, 20.5F, 0.0F));
        // The 32x16 size must match the fly texture, or the UVs from the offsets above are mapped
        // wrong.
        return LayerDefinition.create(mesh, 32, 16);
    }
}
