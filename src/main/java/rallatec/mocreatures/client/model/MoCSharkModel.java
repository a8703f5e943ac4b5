package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCShark;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Shark model: long body with dorsal and side fins, head and a sweeping tail fin (texture atlas 128x64). */
public class MoCSharkModel extends MoCFinnedModel<MoCShark> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("shark"), "main");

    public MoCSharkModel(ModelPart root) {
        super(root, 0.3F, 0.25F);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-4.5F, -4, -12, 9, 8, 24)
                .texOffs(94, 0).addBox(-0.5F, -7, -3, 1, 3, 5).texOffs(66, 13).addBox(4.5F, 2, -6, 6, 1, 4)
                .texOffs(86, 13).addBox(-10.5F, 2, -6, 6, 1, 4), PartPose.offset(0, 17, 0));
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(66, 0).addBox(-3.5F, -3, -7, 7, 6, 7),
                PartPose.offset(0, 17.5F, -12));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 32).addBox(-2, -2, 0, 4, 4, 10)
                .texOffs(28, 32).addBox(-0.5F, -6, 8, 1, 12, 4), PartPose.offset(0, 17, 12));
        return LayerDefinition.create(mesh, 128, 64);
    }
}
