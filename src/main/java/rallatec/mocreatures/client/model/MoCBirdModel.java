package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCBird;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.util.Mth;

/** Small bird model: head with beak, body, tail, two wings and two legs (texture atlas 32x32). */
public class MoCBirdModel extends HierarchicalModel<MoCBird> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("bird"), "main");
    private final ModelPart modelRoot, head, wingL, wingR, legL, legR;

    public MoCBirdModel(ModelPart root) {
        modelRoot = root;
        head = root.getChild("head");
        wingL = root.getChild("wing_l");
        wingR = root.getChild("wing_r");
        legL = root.getChild("leg_l");
        legR = root.getChild("leg_r");
    }

    public ModelPart root() { return modelRoot; }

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
        head.yRot = yaw * Mth.DEG_TO_RAD;
        head.xRot = pitch * Mth.DEG_TO_RAD;
        legL.xRot = Mth.cos(swing * 0.6662F) * 1.4F * amount;
        legR.xRot = Mth.cos(swing * 0.6662F + Mth.PI) * 1.4F * amount;
        float flap = entity.onGround() ? 0 : (Mth.cos(age * 1.5F) + 1) * 0.7F;
        wingL.zRot = -flap;
        wingR.zRot = flap;
    }
}
