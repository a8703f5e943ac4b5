package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCHorse;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.util.Mth;

/** Horse model, also for the hostile horse: head with neck, mane and ears, body, four legs, tail (atlas 128x64). */
public class MoCHorseModel extends HierarchicalModel<MoCHorse> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("horse"), "main");
    private static final String[] LEGS = {"right_front_leg", "left_front_leg", "right_hind_leg", "left_hind_leg"};
    private final ModelPart modelRoot, head;
    private final ModelPart[] legs = new ModelPart[4];

    public MoCHorseModel(ModelPart root) {
        modelRoot = root;
        head = root.getChild("head");
        for (int i = 0; i < 4; i++) {
            legs[i] = root.getChild(LEGS[i]);
        }
    }

    public ModelPart root() { return modelRoot; }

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
        for (int i = 0; i < 4; i++) {
            root.addOrReplaceChild(LEGS[i], CubeListBuilder.create().texOffs(0, 32).addBox(-2, 0, -2, 4, 10, 4),
                    PartPose.offset(i % 2 == 0 ? -3 : 3, 14, i < 2 ? -7 : 8));
        }
        return LayerDefinition.create(mesh, 128, 64);
    }

    @Override
    public void setupAnim(MoCHorse entity, float swing, float amount, float age, float yaw, float pitch) {
        head.yRot = yaw * Mth.DEG_TO_RAD;
        head.xRot = pitch * Mth.DEG_TO_RAD;
        for (int i = 0; i < 4; i++) {
            legs[i].xRot = Mth.cos(swing * 0.6662F + (i == 1 || i == 2 ? Mth.PI : 0)) * 1.4F * amount;
        }
    }
}
