package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCKomodo;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.util.Mth;

/** Komodo dragon model: low body, head with snout, tail and legs {@code leg0..leg3} (texture atlas 64x64). */
public class MoCKomodoModel extends HierarchicalModel<MoCKomodo> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("komodo"), "main");
    private final ModelPart modelRoot, head, tail;
    private final ModelPart[] legs = new ModelPart[4];

    public MoCKomodoModel(ModelPart root) {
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
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-4, -2.5F, -7, 8, 5, 14),
                PartPose.offset(0, 17, 0));
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 19).addBox(-2.5F, -2, -6, 5, 4, 6)
                .texOffs(22, 19).addBox(-1.5F, -1, -9, 3, 2, 3), PartPose.offset(0, 16, -7));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 29).addBox(-2, -1.5F, 0, 4, 3, 14),
                PartPose.offsetAndRotation(0, 17, 7, -0.15F, 0, 0));
        for (int i = 0; i < 4; i++) {
            root.addOrReplaceChild("leg" + i, CubeListBuilder.create().texOffs(44, 0).addBox(-1.5F, 0, -1.5F, 3, 5, 3),
                    PartPose.offset(i % 2 == 0 ? 4.5F : -4.5F, 19, i < 2 ? -4.5F : 4.5F));
        }
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(MoCKomodo entity, float swing, float amount, float age, float yaw, float pitch) {
        head.yRot = yaw * Mth.DEG_TO_RAD;
        head.xRot = pitch * Mth.DEG_TO_RAD;
        float walk = Mth.cos(swing * 0.6662F) * 1.4F * amount;
        for (int i = 0; i < 4; i++) {
            legs[i].xRot = i == 0 || i == 3 ? walk : -walk;
        }
        tail.yRot = -walk * 0.3F;
    }
}
