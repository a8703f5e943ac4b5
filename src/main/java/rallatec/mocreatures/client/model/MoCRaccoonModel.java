package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCRaccoon;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Raccoon model: body, head with snout and ears, bushy tail and legs {@code leg0..leg3} (texture atlas 64x32). */
public class MoCRaccoonModel extends MoCQuadrupedModel<MoCRaccoon> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("raccoon"), "main");
    private final ModelPart tail;

    public MoCRaccoonModel(ModelPart root) {
        super(root, false);
        tail = root.getChild("tail");
    }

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
        addLegs(root, false, CubeListBuilder.create().texOffs(22, 15).addBox(-1, 0, -1, 2, 3, 2), 2, 21, -3.5F, 3.5F);
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(MoCRaccoon entity, float swing, float amount, float age, float yaw, float pitch) {
        super.setupAnim(entity, swing, amount, age, yaw, pitch);
        // The tail sways against leg0's walk swing.
        tail.yRot = -legs[0].xRot * 0.3F;
    }
}
