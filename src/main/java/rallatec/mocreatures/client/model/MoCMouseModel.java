package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCMouse;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Mouse model: body, head with flat ears, long tail and four legs {@code leg0..leg3} (texture atlas 32x16). */
public class MoCMouseModel extends MoCQuadrupedModel<MoCMouse> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("mouse"), "main");

    public MoCMouseModel(ModelPart root) {
        super(root, false);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-2, -1.5F, -3, 4, 3, 6),
                PartPose.offset(0, 22, 0));
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(20, 0).addBox(-1.5F, -2, -3, 3, 3, 3)
                .texOffs(20, 6).addBox(-2.5F, -3, -1, 5, 1, 0), PartPose.offset(0, 22, -3));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 9).addBox(-0.5F, -0.5F, 0, 1, 1, 6),
                PartPose.offsetAndRotation(0, 22, 3, -0.2F, 0, 0));
        addLegs(root, false, CubeListBuilder.create().texOffs(14, 9).addBox(-0.5F, 0, -0.5F, 1, 1, 1), 1.5F, 23, -2, 2);
        return LayerDefinition.create(mesh, 32, 16);
    }
}
