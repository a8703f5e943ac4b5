package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCBird;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Small bird model: head with beak, body, tail, two wings and two legs (texture atlas 32x32). */
public class MoCBirdModel extends MoCBipedModel<MoCBird> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("bird"), "main");
    private final ModelPart wingL, wingR;

    public MoCBirdModel(ModelPart root) {
        super(root, false, "_l", "_r");
        wingL = root.getChild("wing_l");
        wingR = root.getChild("wing_r");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-1.5F, -3, -2, 3, 3, 3)
                .texOffs(12, 0).addBox(-0.5F, -2, -3, 1, 1, 1), PartPose.offset(0, 18, -2));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 6).addBox(-2, -2, -2, 4, 4, 5),
                PartPose.offset(0, 19, 0));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 15).addBox(-1.5F, 0, 0, 3, 1, 4),
                PartPose.offsetAndRotation(0, 19, 3, -0.3F, 0, 0));
        root.addOrReplaceChild("wing_l", CubeListBuilder.create().texOffs(18, 6).addBox(0, 0, 0, 1, 3, 5),
                PartPose.offset(2, 17.5F, -1.5F));
        root.addOrReplaceChild("wing_r", CubeListBuilder.create().texOffs(18, 14).addBox(-1, 0, 0, 1, 3, 5),
                PartPose.offset(-2, 17.5F, -1.5F));
        root.addOrReplaceChild("leg_l", CubeListBuilder.create().texOffs(16, 0).addBox(-0.5F, 0, -0.5F, 1, 3, 1),
                PartPose.offset(1, 21, 0.5F));
        root.addOrReplaceChild("leg_r", CubeListBuilder.create().texOffs(20, 0).addBox(-0.5F, 0, -0.5F, 1, 3, 1),
                PartPose.offset(-1, 21, 0.5F));
        return LayerDefinition.create(mesh, 32, 32);
    }

    @Override
    public void setupAnim(MoCBird entity, float swing, float amount, float age, float yaw, float pitch) {
        super.setupAnim(entity, swing, amount, age, yaw, pitch);
        stepAndFlap(wingL, wingR, !entity.onGround(), swing, amount, age);
    }
}
