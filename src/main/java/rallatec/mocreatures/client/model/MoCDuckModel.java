package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCDuck;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.util.Mth;

/** Duck model: head with bill, body with tail, two wings and two legs (texture atlas 64x32). */
public class MoCDuckModel extends HierarchicalModel<MoCDuck> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("duck"), "main");
    private final ModelPart modelRoot, head, wingL, wingR, legL, legR;

    public MoCDuckModel(ModelPart root) {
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
        head.yRot = yaw * Mth.DEG_TO_RAD;
        head.xRot = pitch * Mth.DEG_TO_RAD;
        legL.xRot = Mth.cos(swing * 0.6662F) * 1.4F * amount;
        legR.xRot = Mth.cos(swing * 0.6662F + Mth.PI) * 1.4F * amount;
        float flap = entity.onGround() || entity.isInWater() ? 0 : (Mth.cos(age * 1.5F) + 1) * 0.7F;
        wingL.zRot = -flap;
        wingR.zRot = flap;
    }
}
