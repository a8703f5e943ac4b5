package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCTurtle;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.util.Mth;

/** Turtle model: shell, head, tail and legs {@code leg0..leg3}, all but the shell hidden in hiding (atlas 64x32). */
public class MoCTurtleModel extends HierarchicalModel<MoCTurtle> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("turtle"), "main");
    private final ModelPart modelRoot, head, tail;
    private final ModelPart[] legs = new ModelPart[4];

    public MoCTurtleModel(ModelPart root) {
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
        root.addOrReplaceChild("shell", CubeListBuilder.create().texOffs(0, 0).addBox(-4.5F, -3.5F, -5, 9, 4, 10)
                .texOffs(0, 14).addBox(-4, 0.5F, -4.5F, 8, 1, 9), PartPose.offset(0, 21, 0));
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(38, 0).addBox(-1.5F, -1.5F, -4, 3, 3, 4),
                PartPose.offset(0, 21, -5));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(46, 7).addBox(-0.5F, -0.5F, 0, 1, 1, 2),
                PartPose.offset(0, 21.5F, 5));
        for (int i = 0; i < 4; i++) {
            root.addOrReplaceChild("leg" + i, CubeListBuilder.create().texOffs(38, 7).addBox(-1, 0, -1, 2, 2, 2),
                    PartPose.offset(i % 2 == 0 ? 3.5F : -3.5F, 22, i < 2 ? -3.5F : 3.5F));
        }
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(MoCTurtle entity, float swing, float amount, float age, float yaw, float pitch) {
        boolean out = !entity.isHiding();
        head.visible = out;
        tail.visible = out;
        head.yRot = yaw * Mth.DEG_TO_RAD;
        head.xRot = pitch * Mth.DEG_TO_RAD;
        float walk = Mth.cos(swing * 0.6662F) * 1.4F * amount;
        for (int i = 0; i < 4; i++) {
            legs[i].visible = out;
            legs[i].xRot = i == 0 || i == 3 ? walk : -walk;
        }
    }
}
