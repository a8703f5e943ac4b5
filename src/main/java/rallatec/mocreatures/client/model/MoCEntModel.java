package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCEnt;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Ent model, a walking tree: head with leaf crown, trunk ({@code body}), two arms, two legs (atlas 128x128). */
public class MoCEntModel extends MoCBipedModel<MoCEnt> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("ent"), "main");

    public MoCEntModel(ModelPart root) {
        super(root, true, "_l", "_r");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(48, 0).addBox(-5, -8, -5, 10, 8, 10)
                .texOffs(0, 38).addBox(-10, -16, -10, 20, 10, 20), PartPose.offset(0, -24, 0));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-7, -28, -5, 14, 28, 10),
                PartPose.offset(0, 4, 0));
        root.addOrReplaceChild("arm_l", CubeListBuilder.create().texOffs(24, 68).addBox(0, -2, -2, 4, 22, 4),
                PartPose.offset(7, -22, 0));
        root.addOrReplaceChild("arm_r", CubeListBuilder.create().texOffs(40, 68).addBox(-4, -2, -2, 4, 22, 4),
                PartPose.offset(-7, -22, 0));
        root.addOrReplaceChild("leg_l", CubeListBuilder.create().texOffs(0, 68).addBox(-3, 0, -3, 6, 20, 6),
                PartPose.offset(4, 4, 0));
        root.addOrReplaceChild("leg_r", CubeListBuilder.create().texOffs(0, 94).addBox(-3, 0, -3, 6, 20, 6),
                PartPose.offset(-4, 4, 0));
        return LayerDefinition.create(mesh, 128, 128);
    }
}
