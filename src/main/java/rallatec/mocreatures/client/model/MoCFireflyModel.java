package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCFirefly;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Firefly model: head, body, glowing tail and two flat wings (texture atlas 32x16). */
public class MoCFireflyModel extends MoCWingedModel<MoCFirefly> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("firefly"), "main");

    public MoCFireflyModel(ModelPart root) {
        super(root, 2, 0.5F);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-1, -1, -1.5F, 2, 2, 1.5F),
                PartPose.offset(0, 22, -1));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(8, 0).addBox(-1, -1, -1, 2, 2, 2),
                PartPose.offset(0, 22, 0));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 4).addBox(-1, -1, 0, 2, 2, 2),
                PartPose.offset(0, 22, 1));
        root.addOrReplaceChild("wing_l", CubeListBuilder.create().texOffs(16, 0).addBox(0, 0, 0, 2, 0, 3),
                PartPose.offset(0.5F, 21, -0.5F));
        root.addOrReplaceChild("wing_r", CubeListBuilder.create().texOffs(16, 3).addBox(-2, 0, 0, 2, 0, 3),
                PartPose.offset(-0.5F, 21, -0.5F));
        return LayerDefinition.create(mesh, 32, 16);
    }
}
