package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCTurkey;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Turkey model: body with wings, tail fan, head with neck and wattle, legs {@code leg0, leg1} (atlas 64x32). */
public class MoCTurkeyModel extends MoCBipedModel<MoCTurkey> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("turkey"), "main");

    public MoCTurkeyModel(ModelPart root) {
        super(root, false, "0", "1");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-4, -3.5F, -4.5F, 8, 7, 9)
                .texOffs(34, 0).addBox(4, -2.5F, -3.5F, 1, 5, 7).texOffs(34, 12).addBox(-5, -2.5F, -3.5F, 1, 5, 7),
                PartPose.offset(0, 16.5F, 1));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(4, 24).addBox(-5, -6, 0, 10, 6, 1),
                PartPose.offsetAndRotation(0, 14, 5, -0.3F, 0, 0));
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 16).addBox(-1.5F, -5, -1.5F, 3, 5, 3)
                .texOffs(12, 16).addBox(-0.5F, -4, -2.5F, 1, 1, 1).texOffs(16, 16).addBox(-0.5F, -3, -2, 1, 2, 0.5F),
                PartPose.offset(0, 14, -3.5F));
        for (int i = 0; i < 2; i++) {
            root.addOrReplaceChild("leg" + i, CubeListBuilder.create().texOffs(0, 24).addBox(-0.5F, 0, -0.5F, 1, 4, 1),
                    PartPose.offset(i == 0 ? 1.5F : -1.5F, 20, 1));
        }
        return LayerDefinition.create(mesh, 64, 32);
    }
}
