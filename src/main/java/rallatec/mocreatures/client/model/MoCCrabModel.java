package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCCrab;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.util.Mth;

/** Crab model: shell ({@code body}) with eye stalks, claws, legs {@code leg_l0..2}, {@code leg_r0..2} (atlas 64x32). */
public class MoCCrabModel extends HierarchicalModel<MoCCrab> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("crab"), "main");
    private final ModelPart modelRoot;
    private final ModelPart[] legsL = new ModelPart[3], legsR = new ModelPart[3];

    public MoCCrabModel(ModelPart root) {
        modelRoot = root;
        for (int i = 0; i < 3; i++) {
            legsL[i] = root.getChild("leg_l" + i);
            legsR[i] = root.getChild("leg_r" + i);
        }
    }

    public ModelPart root() { return modelRoot; }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-3.5F, -1.5F, -2.5F, 7, 3, 5)
                .texOffs(24, 0).addBox(-2, -3.5F, -2.5F, 1, 2, 1).addBox(1, -3.5F, -2.5F, 1, 2, 1),
                PartPose.offset(0, 21, 0));
        root.addOrReplaceChild("claw_l", CubeListBuilder.create().texOffs(0, 8).addBox(0, -1, -3, 2, 2, 3),
                PartPose.offset(3, 21, -2));
        root.addOrReplaceChild("claw_r", CubeListBuilder.create().texOffs(10, 8).addBox(-2, -1, -3, 2, 2, 3),
                PartPose.offset(-3, 21, -2));
        for (int i = 0; i < 3; i++) {
            root.addOrReplaceChild("leg_l" + i, CubeListBuilder.create().texOffs(0, 14)
                    .addBox(0, -0.5F, -0.5F, 3, 1, 1), PartPose.offsetAndRotation(3.5F, 22, i * 1.5F - 1, 0, 0, 0.6F));
            root.addOrReplaceChild("leg_r" + i, CubeListBuilder.create().texOffs(0, 16)
                    .addBox(-3, -0.5F, -0.5F, 3, 1, 1),
                    PartPose.offsetAndRotation(-3.5F, 22, i * 1.5F - 1, 0, 0, -0.6F));
        }
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(MoCCrab entity, float swing, float amount, float age, float yaw, float pitch) {
        for (int i = 0; i < 3; i++) {
            // Legs lift around their 0.6 rad bind lean.
            float lift = Mth.cos(swing * 1.3324F + i * Mth.PI) * 0.4F * amount;
            legsL[i].zRot = 0.6F - lift;
            legsR[i].zRot = -0.6F - lift;
        }
    }
}
