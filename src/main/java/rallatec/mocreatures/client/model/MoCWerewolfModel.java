package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCWerewolf;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Werewolf model, wolf form: body, head with muzzle and ears, tail and legs {@code leg0..leg3} (atlas 64x64). */
public class MoCWerewolfModel extends MoCQuadrupedModel<MoCWerewolf> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("werewolf"), "main");
    private final ModelPart tail;

    public MoCWerewolfModel(ModelPart root) {
        super(root, false);
        tail = root.getChild("tail");
    }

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
        addLegs(root, false, CubeListBuilder.create().texOffs(0, 39).addBox(-1.5F, 0, -1.5F, 3, 12, 3),
                3, 12, -6.5F, 6.5F);
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(MoCWerewolf entity, float swing, float amount, float age, float yaw, float pitch) {
        super.setupAnim(entity, swing, amount, age, yaw, pitch);
        // The tail sways against leg0's walk swing.
        tail.yRot = -legs[0].xRot * 0.3F;
    }
}
