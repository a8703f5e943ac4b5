package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCBoar;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.util.Mth;

/** Boar model: head with snout, ears and tusks, body, four legs and a tail (texture atlas 64x64). */
public class MoCBoarModel extends HierarchicalModel<MoCBoar> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("boar"), "main");
    private static final String[] LEGS = {"right_front_leg", "left_front_leg", "right_hind_leg", "left_hind_leg"};
    private final ModelPart modelRoot, head;
    private final ModelPart[] legs = new ModelPart[4];

    public MoCBoarModel(ModelPart root) {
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
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-3.5F, -3, -6, 7, 6, 6)
                .texOffs(26, 0).addBox(-2, 0, -8, 4, 3, 2)
                .texOffs(38, 0).addBox(-3, 1, -7, 1, 2, 1).addBox(2, 1, -7, 1, 2, 1)
                .texOffs(42, 0).addBox(-3.5F, -4, -2, 2, 1, 1).addBox(1.5F, -4, -2, 2, 1, 1),
                PartPose.offset(0, 14, -6));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 12).addBox(-4.5F, -4, -7, 9, 8, 14),
                PartPose.offset(0, 15, 1));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(46, 12).addBox(-0.5F, 0, 0, 1, 4, 1),
                PartPose.offsetAndRotation(0, 12, 8, 0.3F, 0, 0));
        for (int i = 0; i < 4; i++) {
            root.addOrReplaceChild(LEGS[i], CubeListBuilder.create().texOffs(0, 34).addBox(-1.5F, 0, -1.5F, 3, 5, 3),
                    PartPose.offset(i % 2 == 0 ? -2.5F : 2.5F, 19, i < 2 ? -4 : 5));
        }
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(MoCBoar entity, float swing, float amount, float age, float yaw, float pitch) {
        head.yRot = yaw * Mth.DEG_TO_RAD;
        head.xRot = pitch * Mth.DEG_TO_RAD;
        for (int i = 0; i < 4; i++) {
            legs[i].xRot = Mth.cos(swing * 0.6662F + (i == 1 || i == 2 ? Mth.PI : 0)) * 1.4F * amount;
        }
    }
}
