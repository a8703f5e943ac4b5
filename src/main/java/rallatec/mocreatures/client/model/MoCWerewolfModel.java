package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCWerewolf;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.util.Mth;

/** Werewolf model, wolf form: body, head with muzzle and ears, tail and legs {@code leg0..leg3} (atlas 64x64). */
public class MoCWerewolfModel extends HierarchicalModel<MoCWerewolf> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("werewolf"), "main");
    private final ModelPart modelRoot, head, tail;
    private final ModelPart[] legs = new ModelPart[4];

    public MoCWerewolfModel(ModelPart root) {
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
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-4, -4, -9, 8, 8, 18),
                PartPose.offset(0, 10, 0));
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 26).addBox(-4, -4, -5, 8, 8, 5)
                .texOffs(26, 26).addBox(-2, 0, -9, 4, 3, 4).texOffs(42, 26).addBox(-3.5F, -7, -2, 2, 3, 1)
                .texOffs(48, 26).addBox(1.5F, -7, -2, 2, 3, 1), PartPose.offset(0, 6, -9));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(12, 39).addBox(-1.5F, -1.5F, 0, 3, 3, 10),
                PartPose.offsetAndRotation(0, 8, 9, -0.6F, 0, 0));
        for (int i = 0; i < 4; i++) {
            root.addOrReplaceChild("leg" + i, CubeListBuilder.create().texOffs(0, 39).addBox(-1.5F, 0, -1.5F, 3, 12, 3),
                    PartPose.offset(i % 2 == 0 ? 3 : -3, 12, i < 2 ? -6.5F : 6.5F));
        }
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(MoCWerewolf entity, float swing, float amount, float age, float yaw, float pitch) {
        head.yRot = yaw * Mth.DEG_TO_RAD;
        head.xRot = pitch * Mth.DEG_TO_RAD;
        float walk = Mth.cos(swing * 0.6662F) * 1.4F * amount;
        for (int i = 0; i < 4; i++) {
            legs[i].xRot = i == 0 || i == 3 ? walk : -walk;
        }
        tail.yRot = -walk * 0.3F;
    }
}
