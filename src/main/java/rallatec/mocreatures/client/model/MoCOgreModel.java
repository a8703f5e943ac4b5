package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCOgre;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.util.Mth;

/** Ogre model: head, broad body, arms {@code arm0, arm1} and legs {@code leg0, leg1} (texture atlas 128x64). */
public class MoCOgreModel extends HierarchicalModel<MoCOgre> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("ogre"), "main");
    private final ModelPart modelRoot, head;
    private final ModelPart[] arms = new ModelPart[2], legs = new ModelPart[2];

    public MoCOgreModel(ModelPart root) {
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
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(48, 0).addBox(-5, -10, -5, 10, 10, 10),
                PartPose.offset(0, -12, 0));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-8, -18, -4, 16, 18, 8),
                PartPose.offset(0, 6, 0));
        for (int i = 0; i < 2; i++) {
            float side = i == 0 ? 1 : -1;
            root.addOrReplaceChild("arm" + i, CubeListBuilder.create().texOffs(24, 32).addBox(-3, -2, -3, 6, 22, 6),
                    PartPose.offset(side * 11, -10, 0));
            root.addOrReplaceChild("leg" + i, CubeListBuilder.create().texOffs(0, 32).addBox(-3, 0, -3, 6, 18, 6),
                    PartPose.offset(side * 4, 6, 0));
        }
        return LayerDefinition.create(mesh, 128, 64);
    }

    @Override
    public void setupAnim(MoCOgre entity, float swing, float amount, float age, float yaw, float pitch) {
        head.yRot = yaw * Mth.DEG_TO_RAD;
        head.xRot = pitch * Mth.DEG_TO_RAD;
        float walk = Mth.cos(swing * 0.6662F) * 1.4F * amount;
        legs[0].xRot = walk;
        legs[1].xRot = -walk;
        arms[0].xRot = -walk;
        arms[1].xRot = walk;
    }
}
