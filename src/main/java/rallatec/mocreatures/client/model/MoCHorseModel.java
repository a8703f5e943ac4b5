package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCHorse;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Horse model, also for the hostile horse: head with neck, mane and ears, body, four legs, tail (atlas 128x64). */
public class MoCHorseModel extends MoCQuadrupedModel<MoCHorse> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("horse"), "main");

    public MoCHorseModel(ModelPart root) {
        super(root, true);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        // Pivot at the neck base, so the neck turns with the head.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(64, 0).addBox(-2, -7, -2, 4, 9, 5)
                .texOffs(112, 0).addBox(-1, -7, 3, 2, 8, 1).texOffs(82, 0).addBox(-2.5F, -10, -8, 5, 5, 8)
                .texOffs(108, 0).addBox(-2.5F, -12, -1, 1, 2, 1).addBox(1.5F, -12, -1, 1, 2, 1),
                PartPose.offset(0, 9, -9));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-5, -4.5F, -11, 10, 9, 22),
                PartPose.offset(0, 9.5F, 1));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(64, 14).addBox(-1.5F, 0, 0, 3, 10, 3),
                PartPose.offsetAndRotation(0, 6, 12, 0.5F, 0, 0));
        addLegs(root, true, CubeListBuilder.create().texOffs(0, 32).addBox(-2, 0, -2, 4, 10, 4), -3, 14, -7, 8);
        return LayerDefinition.create(mesh, 128, 64);
    }
}
