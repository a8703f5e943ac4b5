package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCMiniGolem;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.util.Mth;

/** Mini golem model: head, body, arms {@code arm0, arm1} and legs {@code leg0, leg1} (texture atlas 64x32). */
public class MoCMiniGolemModel extends HierarchicalModel<MoCMiniGolem> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("mini_golem"), "main");
    private final ModelPart modelRoot, head;
    private final ModelPart[] arms = new ModelPart[2], legs = new ModelPart[2];

    public MoCMiniGolemModel(ModelPart root) {
        modelRoot = root;
        head = root.getChild("head");
        for (int i = 0; i < 2; i++) {
            arms[i] = root.getChild("arm" + i);
            legs[i] = root.getChild("leg" + i);
        }
    }

    public ModelPart root() { return modelRoot; }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(28, 0).addBox(-3, -6, -3, 6, 6, 6),
                PartPose.offset(0, 11, 0));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-4, -3.5F, -3, 8, 7, 6),
                PartPose.offset(0, 14.5F, 0));
        for (int i = 0; i < 2; i++) {
            float side = i == 0 ? 1 : -1;
            root.addOrReplaceChild("arm" + i, CubeListBuilder.create().texOffs(12, 14).addBox(-1, 0, -1, 2, 8, 2),
                    PartPose.offset(side * 5, 12, 0));
            root.addOrReplaceChild("leg" + i, CubeListBuilder.create().texOffs(0, 14).addBox(-1.5F, 0, -1.5F, 3, 6, 3),
                    PartPose.offset(side * 2, 18, 0));
        }
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(MoCMiniGolem entity, float swing, float amount, float age, float yaw, float pitch) {
        head.yRot = yaw * Mth.DEG_TO_RAD;
        head.xRot = pitch * Mth.DEG_TO_RAD;
        float walk = Mth.cos(swing * 0.6662F) * 1.4F * amount;
        legs[0].xRot = walk;
        legs[1].xRot = -walk;
        arms[0].xRot = -walk;
        arms[1].xRot = walk;
    }
}
