package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCGoat;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.util.Mth;

/** Goat model: head with neck, beard and horns, body, four legs and a tail (texture atlas 64x32). */
public class MoCGoatModel extends HierarchicalModel<MoCGoat> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("goat"), "main");
    private static final String[] LEGS = {"right_front_leg", "left_front_leg", "right_hind_leg", "left_hind_leg"};
    private final ModelPart modelRoot, head;
    private final ModelPart[] legs = new ModelPart[4];

    public MoCGoatModel(ModelPart root) {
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
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-1.5F, -3, -2, 3, 5, 3)
                .texOffs(12, 0).addBox(-2, -6, -6, 4, 4, 6).texOffs(32, 0).addBox(-0.5F, -2, -6, 1, 2, 1)
                .texOffs(36, 0).addBox(-2, -9, -2, 1, 3, 1).addBox(1, -9, -2, 1, 3, 1), PartPose.offset(0, 10, -5));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 10).addBox(-3, -3.5F, -6, 6, 7, 12),
                PartPose.offset(0, 12.5F, 0.5F));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(40, 0).addBox(-1, -3, 0, 2, 3, 1),
                PartPose.offset(0, 10, 6.5F));
        for (int i = 0; i < 4; i++) {
            root.addOrReplaceChild(LEGS[i], CubeListBuilder.create().texOffs(36, 10).addBox(-1, 0, -1, 2, 8, 2),
                    PartPose.offset(i % 2 == 0 ? -2 : 2, 16, i < 2 ? -4 : 5));
        }
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(MoCGoat entity, float swing, float amount, float age, float yaw, float pitch) {
        head.yRot = yaw * Mth.DEG_TO_RAD;
        head.xRot = pitch * Mth.DEG_TO_RAD;
        for (int i = 0; i < 4; i++) {
            legs[i].xRot = Mth.cos(swing * 0.6662F + (i == 1 || i == 2 ? Mth.PI : 0)) * 1.4F * amount;
        }
    }
}
