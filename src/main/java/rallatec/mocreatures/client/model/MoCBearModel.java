package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCBear;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.util.Mth;

/** Bear model: head with snout and ears, body, four legs and a stub tail (texture atlas 128x64). */
public class MoCBearModel extends HierarchicalModel<MoCBear> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("bear"), "main");
    private static final String[] LEGS = {"right_front_leg", "left_front_leg", "right_hind_leg", "left_hind_leg"};
    private final ModelPart modelRoot, head;
    private final ModelPart[] legs = new ModelPart[4];

    public MoCBearModel(ModelPart root) {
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
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-5, -5, -7, 10, 9, 7)
                .texOffs(34, 0).addBox(-2.5F, 0, -10, 5, 4, 3)
                .texOffs(50, 0).addBox(-5, -7, -4, 3, 2, 1).addBox(2, -7, -4, 3, 2, 1), PartPose.offset(0, 8, -11));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 16).addBox(-7, -5.5F, -11, 14, 11, 22),
                PartPose.offset(0, 10.5F, 0));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(60, 0).addBox(-1.5F, 0, 0, 3, 3, 2),
                PartPose.offset(0, 7, 11));
        for (int i = 0; i < 4; i++) {
            root.addOrReplaceChild(LEGS[i], CubeListBuilder.create().texOffs(72, 16).addBox(-2.5F, 0, -2.5F, 5, 8, 5),
                    PartPose.offset(i % 2 == 0 ? -4.5F : 4.5F, 16, i < 2 ? -7 : 7));
        }
        return LayerDefinition.create(mesh, 128, 64);
    }

    @Override
    public void setupAnim(MoCBear entity, float swing, float amount, float age, float yaw, float pitch) {
        head.yRot = yaw * Mth.DEG_TO_RAD;
        head.xRot = pitch * Mth.DEG_TO_RAD;
        for (int i = 0; i < 4; i++) {
            legs[i].xRot = Mth.cos(swing * 0.6662F + (i == 1 || i == 2 ? Mth.PI : 0)) * 1.4F * amount;
        }
    }
}
