package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCOstrich;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Ostrich model: body with folded wings, tail, neck, beaked head and legs {@code leg0, leg1} (texture atlas 64x64). */
public class MoCOstrichModel extends MoCBipedModel<MoCOstrich> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("ostrich"), "main");

    public MoCOstrichModel(ModelPart root) {
        super(root, false, "0", "1");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-5, -4, -7, 10, 8, 14)
                .texOffs(0, 33).addBox(5, -4, -6, 1, 6, 11).texOffs(24, 33).addBox(-6, -4, -6, 1, 6, 11),
                PartPose.offset(0, 9, 1));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(40, 22).addBox(-3, -2, 0, 6, 4, 5),
                PartPose.offsetAndRotation(0, 6, 8, 0.4F, 0, 0));
        root.addOrReplaceChild("neck", CubeListBuilder.create().texOffs(0, 22).addBox(-1.5F, -8, -1.5F, 3, 8, 3),
                PartPose.offset(0, 7, -5));
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(12, 22).addBox(-2, -4, -4, 4, 4, 5)
                .texOffs(30, 22).addBox(-1, -2, -7, 2, 2, 3), PartPose.offset(0, -1, -5));
        for (int i = 0; i < 2; i++) {
            root.addOrReplaceChild("leg" + i, CubeListBuilder.create().texOffs(48, 33).addBox(-1, 0, -1, 2, 11, 2),
                    PartPose.offset(i == 0 ? 2.5F : -2.5F, 13, 1));
        }
        return LayerDefinition.create(mesh, 64, 64);
    }
}
