package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCBear;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Bear model: head with snout and ears, body, four legs and a stub tail (texture atlas 128x64). */
public class MoCBearModel extends MoCQuadrupedModel<MoCBear> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("bear"), "main");

    public MoCBearModel(ModelPart root) {
        super(root, true);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-5, -5, -7, 10, 9, 7)
                .texOffs(34, 0).addBox(-2.5F, 0, -10, 5, 4, 3)
                .texOffs(50, 0).addBox(-5, -7, -4, 3, 2, 1).addBox(2, -7, -4, 3, 2, 1), PartPose.offset(0, 8, -11));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 16).addBox(-7, -5.5F, -11, 14, 11, 22),
                PartPose.offset(0, 10.5F, 0));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(60, 0).addBox(-1.5F, 0, 0, 3, 3, 2),
                PartPose.offset(0, 7, 11));
        addLegs(root, true, CubeListBuilder.create().texOffs(72, 16).addBox(-2.5F, 0, -2.5F, 5, 8, 5),
                -4.5F, 16, -7, 7);
        return LayerDefinition.create(mesh, 128, 64);
    }
}
