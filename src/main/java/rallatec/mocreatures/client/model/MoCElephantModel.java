package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCElephant;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.util.Mth;

/** Elephant and mammoth model: head with trunk, tusks and ears, body, four legs and a tail (texture atlas 128x128). */
public class MoCElephantModel extends HierarchicalModel<MoCElephant> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("elephant"), "main");
    private static final String[] LEGS = {"right_front_leg", "left_front_leg", "right_hind_leg", "left_hind_leg"};
    private final ModelPart modelRoot, head;
    private final ModelPart[] legs = new ModelPart[4];

    public MoCElephantModel(ModelPart root) {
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
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 46).addBox(-6, -7, -7, 12, 13, 7)
                .texOffs(40, 46).addBox(-2, 4, -9, 4, 14, 3)
                .texOffs(56, 46).addBox(-5, 5, -11, 2, 2, 6).addBox(3, 5, -11, 2, 2, 6)
                .texOffs(76, 46).addBox(6, -7, -3, 7, 12, 1).addBox(-13, -7, -3, 7, 12, 1),
                PartPose.offset(0, -6, -13));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-9, -10, -13, 18, 20, 26),
                PartPose.offset(0, -2, 0));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(30, 66).addBox(-1, 0, 0, 2, 10, 1),
                PartPose.offsetAndRotation(0, -6, 13, 0.2F, 0, 0));
        for (int i = 0; i < 4; i++) {
            root.addOrReplaceChild(LEGS[i], CubeListBuilder.create().texOffs(0, 66).addBox(-3.5F, 0, -3.5F, 7, 16, 7),
                    PartPose.offset(i % 2 == 0 ? -5.5F : 5.5F, 8, i < 2 ? -8 : 8));
        }
        return LayerDefinition.create(mesh, 128, 128);
    }

    @Override
    public void setupAnim(MoCElephant entity, float swing, float amount, float age, float yaw, float pitch) {
        head.yRot = yaw * Mth.DEG_TO_RAD;
        head.xRot = pitch * Mth.DEG_TO_RAD;
        for (int i = 0; i < 4; i++) {
            legs[i].xRot = Mth.cos(swing * 0.6662F + (i == 1 || i == 2 ? Mth.PI : 0)) * 1.4F * amount;
        }
    }
}
