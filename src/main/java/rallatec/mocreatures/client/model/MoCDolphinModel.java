package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCDolphin;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.util.Mth;

/** Dolphin model: head with beak, body with dorsal fin, two flippers and a fluked tail (texture atlas 64x64). */
public class MoCDolphinModel extends HierarchicalModel<MoCDolphin> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("dolphin"), "main");
    private final ModelPart modelRoot, head, tail;

    public MoCDolphinModel(ModelPart root) {
        modelRoot = root;
        head = root.getChild("head");
        tail = root.getChild("tail");
    }

    public ModelPart root() { return modelRoot; }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-2.5F, -2.5F, -3, 5, 5, 3)
                .texOffs(16, 0).addBox(-1, 0, -6, 2, 2, 3), PartPose.offset(0, 20, -6));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 8).addBox(-3, -3, -6, 6, 6, 11)
                .texOffs(26, 0).addBox(-0.5F, -6, -1, 1, 3, 3), PartPose.offset(0, 20, 0));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 25).addBox(-1.5F, -1.5F, 0, 3, 3, 5)
                .texOffs(16, 25).addBox(-4, -0.5F, 4, 8, 1, 3), PartPose.offset(0, 20, 5));
        root.addOrReplaceChild("fin_l", CubeListBuilder.create().texOffs(34, 8).addBox(0, -0.5F, -1, 4, 1, 3),
                PartPose.offsetAndRotation(3, 22, -3, 0, 0, 0.5F));
        root.addOrReplaceChild("fin_r", CubeListBuilder.create().texOffs(34, 12).addBox(-4, -0.5F, -1, 4, 1, 3),
                PartPose.offsetAndRotation(-3, 22, -3, 0, 0, -0.5F));
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(MoCDolphin entity, float swing, float amount, float age, float yaw, float pitch) {
        head.yRot = yaw * Mth.DEG_TO_RAD;
        head.xRot = pitch * Mth.DEG_TO_RAD;
        tail.xRot = Mth.cos(swing * 0.6662F) * 0.6F * amount;
    }
}
