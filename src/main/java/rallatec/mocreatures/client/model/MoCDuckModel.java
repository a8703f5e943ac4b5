package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCDuck;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Duck model: head with bill, body with tail, two wings and two legs (texture atlas 64x32). */
public class MoCDuckModel extends MoCBipedModel<MoCDuck> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("duck"), "main");
    private final ModelPart wingL, wingR;

    public MoCDuckModel(ModelPart root) {
        super(root, false, "_l", "_r");
        wingL = root.getChild("wing_l");
        wingR = root.getChild("wing_r");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-1.5F, -4, -2, 3, 4, 3)
                .texOffs(12, 0).addBox(-1, -2, -4, 2, 1, 2), PartPose.offset(0, 18, -3));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 8).addBox(-3, -2, -4, 6, 4, 8)
                .texOffs(28, 0).addBox(-2, -3, 4, 4, 2, 2), PartPose.offset(0, 20, 0));
        root.addOrReplaceChild("wing_l", CubeListBuilder.create().texOffs(28, 8).addBox(0, 0, 0, 1, 3, 6),
                PartPose.offset(3, 18.5F, -2));
        root.addOrReplaceChild("wing_r", CubeListBuilder.create().texOffs(28, 17).addBox(-1, 0, 0, 1, 3, 6),
                PartPose.offset(-3, 18.5F, -2));
        root.addOrReplaceChild("leg_l", CubeListBuilder.create().texOffs(20, 0).addBox(-1, 0, -2, 2, 2, 2),
                PartPose.offset(1.5F, 22, 1));
        root.addOrReplaceChild("leg_r", CubeListBuilder.create().texOffs(20, 4).addBox(-1, 0, -2, 2, 2, 2),
                PartPose.offset(-1.5F, 22, 1));
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(MoCDuck entity, float swing, float amount, float age, float yaw, float pitch) {
        super.setupAnim(entity, swing, amount, age, yaw, pitch);
        stepAndFlap(wingL, wingR, !entity.onGround() && !entity.isInWater(), swing, amount, age);
    }
}
