package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCKomodo;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Komodo dragon model: low body, head with snout, tail and legs {@code leg0..leg3} (texture atlas 64x64). */
public class MoCKomodoModel extends MoCQuadrupedModel<MoCKomodo> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("komodo"), "main");
    private final ModelPart tail;

    public MoCKomodoModel(ModelPart root) {
        super(root, false);
        tail = root.getChild("tail");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-4, -2.5F, -7, 8, 5, 14),
                PartPose.offset(0, 17, 0));
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 19).addBox(-2.5F, -2, -6, 5, 4, 6)
                .texOffs(22, 19).addBox(-1.5F, -1, -9, 3, 2, 3), PartPose.offset(0, 16, -7));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 29).addBox(-2, -1.5F, 0, 4, 3, 14),
                PartPose.offsetAndRotation(0, 17, 7, -0.15F, 0, 0));
        addLegs(root, false, CubeListBuilder.create().texOffs(44, 0).addBox(-1.5F, 0, -1.5F, 3, 5, 3),
                4.5F, 19, -4.5F, 4.5F);
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(MoCKomodo entity, float swing, float amount, float age, float yaw, float pitch) {
        super.setupAnim(entity, swing, amount, age, yaw, pitch);
        // The tail sways against leg0's walk swing.
        tail.yRot = -legs[0].xRot * 0.3F;
    }
}
