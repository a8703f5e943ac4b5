package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCWolf;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Wolf model: body, head with snout and ears, tail and legs {@code leg0..leg3} (texture atlas 64x32). */
public class MoCWolfModel extends MoCQuadrupedModel<MoCWolf> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("wolf"), "main");
    private final ModelPart tail;

    public MoCWolfModel(ModelPart root) {
        super(root, false);
        tail = root.getChild("tail");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-3, -3, -5, 6, 6, 10),
                PartPose.offset(0, 15, 1));
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(32, 0).addBox(-2.5F, -2.5F, -3, 5, 5, 4)
                .texOffs(50, 0).addBox(-1.5F, -0.5F, -6, 3, 3, 3).texOffs(32, 9).addBox(-2.5F, -4.5F, -1, 2, 2, 1)
                .texOffs(38, 9).addBox(0.5F, -4.5F, -1, 2, 2, 1), PartPose.offset(0, 13.5F, -4));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(8, 16).addBox(-1, 0, -1, 2, 8, 2),
                PartPose.offsetAndRotation(0, 13, 6, 0.9F, 0, 0));
        addLegs(root, false, CubeListBuilder.create().texOffs(0, 16).addBox(-1, 0, -1, 2, 6, 2), 1.5F, 18, -2.5F, 4.5F);
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(MoCWolf entity, float swing, float amount, float age, float yaw, float pitch) {
        super.setupAnim(entity, swing, amount, age, yaw, pitch);
        // The tail sways against leg0's walk swing.
        tail.yRot = -legs[0].xRot * 0.3F;
    }
}
