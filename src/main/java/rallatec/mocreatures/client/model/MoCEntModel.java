package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCEnt;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.util.Mth;

/** Ent model, a walking tree: head with leaf crown, trunk ({@code body}), two arms, two legs (atlas 128x128). */
public class MoCEntModel extends HierarchicalModel<MoCEnt> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("ent"), "main");
    private final ModelPart modelRoot, head, armL, armR, legL, legR;

    public MoCEntModel(ModelPart root) {
        modelRoot = root;
        head = root.getChild("head");
        armL = root.getChild("arm_l");
        armR = root.getChild("arm_r");
        legL = root.getChild("leg_l");
        legR = root.getChild("leg_r");
    }

    public ModelPart root() { return modelRoot; }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(48, 0).addBox(-5, -8, -5, 10, 8, 10)
                .texOffs(0, 38).addBox(-10, -16, -10, 20, 10, 20), PartPose.offset(0, -24, 0));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-7, -28, -5, 14, 28, 10),
                PartPose.offset(0, 4, 0));
        root.addOrReplaceChild("arm_l", CubeListBuilder.create().texOffs(24, 68).addBox(0, -2, -2, 4, 22, 4),
                PartPose.offset(7, -22, 0));
        root.addOrReplaceChild("arm_r", CubeListBuilder.create().texOffs(40, 68).addBox(-4, -2, -2, 4, 22, 4),
                PartPose.offset(-7, -22, 0));
        root.addOrReplaceChild("leg_l", CubeListBuilder.create().texOffs(0, 68).addBox(-3, 0, -3, 6, 20, 6),
                PartPose.offset(4, 4, 0));
        root.addOrReplaceChild("leg_r", CubeListBuilder.create().texOffs(0, 94).addBox(-3, 0, -3, 6, 20, 6),
                PartPose.offset(-4, 4, 0));
        return LayerDefinition.create(mesh, 128, 128);
    }

    @Override
    public void setupAnim(MoCEnt entity, float swing, float amount, float age, float yaw, float pitch) {
        head.yRot = yaw * Mth.DEG_TO_RAD;
        head.xRot = pitch * Mth.DEG_TO_RAD;
        float walk = Mth.cos(swing * 0.6662F) * 1.4F * amount;
        legL.xRot = walk;
        legR.xRot = -walk;
        armL.xRot = -walk;
        armR.xRot = walk;
    }
}
