/*
 * Builds the ostrich mesh and passes the baked root to the biped base. The two folded wings are
 * extra cubes on the body part, so they can only move with it. Tail, neck and head are separate
 * root children, and the two legs are made here in a loop as leg0 and leg1.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCOstrich;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Ostrich model: body with folded wings, tail, neck, beaked head and legs {@code leg0, leg1} (texture atlas 64x64). */
public class MoCOstrichModel extends MoCBipedModel<MoCOstrich> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("ostrich"), "main");

    public MoCOstrichModel(ModelPart root) {
        super(root, false, "0", "1");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The wing cubes at x 5..6 and -6..-5 lie flush against the sides of the 10-wide body box,
        // which spans x -5..5.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-5.0F, -4.0F, -7.0F, 10.0F, 8.0F, 14.0F)
                .texOffs(0, 33).addBox(5.0F, -4.0F, -6.0F, 1.0F, 6.0F, 11.0F)
                .texOffs(24, 33).addBox(-6.0F, -4.0F, -6.0F, 1.0F, 6.0F, 11.0F),
                PartPose.offset(0.0F, 9.0F, 1.0F));
        // A fixed 0.4 rad rest tilt about x. Nothing in this class changes it afterwards.
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(40, 22)
                .addBox(-3.0F, -2.0F, 0.0F, 6.0F, 4.0F, 5.0F),
                PartPose.offsetAndRotation(0.0F, 6.0F, 8.0F, 0.4F, 0.0F, 0.0F));
        // The neck box spans y -8..0 from its pivot at y 7, so its top ends at y -1.
        root.addOrReplaceChild("neck", CubeListBuilder.create().texOffs(0, 22)
                .addBox(-1.5F, -8.0F, -1.5F, 3.0F, 8.0F, 3.0F),
                PartPose.offset(0.0F, 7.0F, -5.0F));
        // The head pivot (0, -1, -5) is exactly the top of the neck, so the head sits on it. The
        // second cube is the beak, reaching forward to z -7 relative to the pivot.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(12, 22)
                .addBox(-2.0F, -4.0F, -4.0F, 4.0F, 4.0F, 5.0F)
                .texOffs(30, 22).addBox(-1.0F, -2.0F, -7.0F, 2.0F, 2.0F, 3.0F), PartPose.offset(0.0F, -1.0F, -5.0F));
        // i 0 is placed at x 2.5 and i 1 at -2.5. Each 11-high leg hangs from y 13 to y 24, the
        // ground line, so the feet touch the ground.
        for (int i = 0; i < 2; i++) {
            root.addOrReplaceChild("leg" + i, CubeListBuilder.create().texOffs(48, 33)
                    .addBox(-1.0F, 0.0F, -1.0F, 2.0F, 11.0F, 2.0F),
                    PartPose.offset(i == 0 ? 2.5F : -2.5F, 13.0F, 1.0F));
        }
        // The 64x64 size must match the texture, because texOffs rows such as 33 lie below a
        // 32-high atlas.
        return LayerDefinition.create(mesh, 64, 64);
    }
}
