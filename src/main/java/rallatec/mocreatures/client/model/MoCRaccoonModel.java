package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCRaccoon;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.util.Mth;

/** Raccoon model: body, head with snout and ears, bushy tail and legs {@code leg0..leg3} (texture atlas 64x32). */
public class MoCRaccoonModel extends HierarchicalModel<MoCRaccoon> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("raccoon"), "main");
    private final ModelPart modelRoot, head, tail;
    private final ModelPart[] legs = new ModelPart[4];

    public MoCRaccoonModel(ModelPart root) {
        modelRoot = root;
        head = root.getChild("head");
        tail = root.getChild("tail");
        for (int i = 0; i < 4; i++) {
            legs[i] = root.getChild("leg" + i);
        }
    }

    public ModelPart root() { return modelRoot; }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-3, -2.5F, -5, 6, 5, 10),
                PartPose.offset(0, 18.5F, 0));
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(32, 0).addBox(-2.5F, -2, -4, 5, 4, 4)
                .texOffs(50, 0).addBox(-1, 0, -6, 2, 2, 2).texOffs(50, 4).addBox(-2.5F, -3.5F, -2, 5, 1.5F, 0),
                PartPose.offset(0, 17.5F, -5));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 15).addBox(-1.5F, -1.5F, 0, 3, 3, 8),
                PartPose.offsetAndRotation(0, 17.5F, 5, -0.3F, 0, 0));
        for (int i = 0; i < 4; i++) {
            root.addOrReplaceChild("leg" + i, CubeListBuilder.create().texOffs(22, 15).addBox(-1, 0, -1, 2, 3, 2),
                    PartPose.offset(i % 2 == 0 ? 2 : -2, 21, i < 2 ? -3.5F : 3.5F));
        }
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(MoCRaccoon entity, float swing, float amount, float age, float yaw, float pitch) {
        head.yRot = yaw * Mth.DEG_TO_RAD;
        head.xRot = pitch * Mth.DEG_TO_RAD;
        float walk = Mth.cos(swing * 0.6662F) * 1.4F * amount;
        for (int i = 0; i < 4; i++) {
            legs[i].xRot = i == 0 || i == 3 ? walk : -walk;
        }
        tail.yRot = -walk * 0.3F;
    }
}
