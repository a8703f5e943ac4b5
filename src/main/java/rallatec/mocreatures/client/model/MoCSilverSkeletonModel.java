package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCSilverSkeleton;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.util.Mth;

/** Silver skeleton model: head, body, arms {@code arm0, arm1} and legs {@code leg0, leg1} (texture atlas 64x32). */
public class MoCSilverSkeletonModel extends HierarchicalModel<MoCSilverSkeleton> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("silver_skeleton"), "main");
    private final ModelPart modelRoot, head;
    private final ModelPart[] arms = new ModelPart[2], legs = new ModelPart[2];

    public MoCSilverSkeletonModel(ModelPart root) {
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
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4, -8, -4, 8, 8, 8),
                PartPose.ZERO);
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(16, 16).addBox(-4, 0, -2, 8, 12, 4),
                PartPose.ZERO);
        for (int i = 0; i < 2; i++) {
            float side = i == 0 ? 1 : -1;
            root.addOrReplaceChild("arm" + i, CubeListBuilder.create().texOffs(40, 16).addBox(-1, -2, -1, 2, 12, 2),
                    PartPose.offset(side * 5, 2, 0));
            root.addOrReplaceChild("leg" + i, CubeListBuilder.create().texOffs(0, 16).addBox(-1, 0, -1, 2, 12, 2),
                    PartPose.offset(side * 2, 12, 0));
        }
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(MoCSilverSkeleton entity, float swing, float amount, float age, float yaw, float pitch) {
        head.yRot = yaw * Mth.DEG_TO_RAD;
        head.xRot = pitch * Mth.DEG_TO_RAD;
        float walk = Mth.cos(swing * 0.6662F) * 1.4F * amount;
        legs[0].xRot = walk;
        legs[1].xRot = -walk;
        arms[0].xRot = -walk;
        arms[1].xRot = walk;
    }
}
