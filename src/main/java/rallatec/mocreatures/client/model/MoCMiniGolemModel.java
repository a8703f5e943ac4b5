package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCMiniGolem;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Mini golem model: head, body, arms {@code arm0, arm1} and legs {@code leg0, leg1} (texture atlas 64x32). */
public class MoCMiniGolemModel extends MoCBipedModel<MoCMiniGolem> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("mini_golem"), "main");

    public MoCMiniGolemModel(ModelPart root) {
        super(root, true, "0", "1");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(28, 0).addBox(-3, -6, -3, 6, 6, 6),
                PartPose.offset(0, 11, 0));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-4, -3.5F, -3, 8, 7, 6),
                PartPose.offset(0, 14.5F, 0));
        addLimbs(root, CubeListBuilder.create().texOffs(12, 14).addBox(-1, 0, -1, 2, 8, 2), 5, 12,
                CubeListBuilder.create().texOffs(0, 14).addBox(-1.5F, 0, -1.5F, 3, 6, 3), 2, 18);
        return LayerDefinition.create(mesh, 64, 32);
    }
}
