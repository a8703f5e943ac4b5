package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCElephant;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Elephant and mammoth model: head with trunk, tusks and ears, body, four legs and a tail (texture atlas 128x128). */
public class MoCElephantModel extends MoCQuadrupedModel<MoCElephant> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("elephant"), "main");

    public MoCElephantModel(ModelPart root) {
        super(root, true);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 46).addBox(-6, -7, -7, 12, 13, 7)
                .texOffs(40, 46).addBox(-2, 4, -9, 4, 14, 3)
                .texOffs(56, 46).addBox(-5, 5, -11, 2, 2, 6).addBox(3, 5, -11, 2, 2, 6)
                .texOffs(76, 46).addBox(6, -7, -3, 7, 12, 1).addBox(-13, -7, -3, 7, 12, 1),
                PartPose.offset(0, -6, -13));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-9, -10, -13, 18, 20, 26),
                PartPose.offset(0, -2, 0));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(30, 66).addBox(-1, 0, 0, 2, 10, 1),
                PartPose.offsetAndRotation(0, -6, 13, 0.2F, 0, 0));
        addLegs(root, true, CubeListBuilder.create().texOffs(0, 66).addBox(-3.5F, 0, -3.5F, 7, 16, 7), -5.5F, 8, -8, 8);
        return LayerDefinition.create(mesh, 128, 128);
    }
}
