package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCDeer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.util.Mth;

/** Deer model: head with neck, snout and ears, body, four long legs and a tail (texture atlas 64x64). */
public class MoCDeerModel extends HierarchicalModel<MoCDeer> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("deer"), "main");
    private static final String[] LEGS = {"right_front_leg", "left_front_leg", "right_hind_leg", "left_hind_leg"};
    private final ModelPart modelRoot, head;
    private final ModelPart[] legs = new ModelPart[4];

    public MoCDeerModel(ModelPart root) {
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
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-1.5F, -5, -1.5F, 3, 6, 3)
                .texOffs(12, 0).addBox(-2, -8, -3.5F, 4, 4, 5).texOffs(30, 0).addBox(-1.5F, -6.5F, -6.5F, 3, 2, 3)
                .texOffs(42, 0).addBox(-3.5F, -9, -1, 2, 2, 1).addBox(1.5F, -9, -1, 2, 2, 1),
                PartPose.offset(0, 10, -5));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 12).addBox(-3, -3, -7, 6, 6, 14),
                PartPose.offset(0, 11, 1));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(40, 12).addBox(-1, 0, 0, 2, 3, 1),
                PartPose.offsetAndRotation(0, 8.5F, 8, 0.3F, 0, 0));
        for (int i = 0; i < 4; i++) {
            root.addOrReplaceChild(LEGS[i], CubeListBuilder.create().texOffs(0, 32).addBox(-1, 0, -1, 2, 10, 2),
                    PartPose.offset(i % 2 == 0 ? -2 : 2, 14, i < 2 ? -4 : 6));
        }
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(MoCDeer entity, float swing, float amount, float age, float yaw, float pitch) {
        head.yRot = yaw * Mth.DEG_TO_RAD;
        head.xRot = pitch * Mth.DEG_TO_RAD;
        for (int i = 0; i < 4; i++) {
            legs[i].xRot = Mth.cos(swing * 0.6662F + (i == 1 || i == 2 ? Mth.PI : 0)) * 1.4F * amount;
        }
    }
}
