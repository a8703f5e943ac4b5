package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCDeer;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Deer model: head with neck, snout and ears, body, four long legs and a tail (texture atlas 64x64). */
public class MoCDeerModel extends MoCQuadrupedModel<MoCDeer> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("deer"), "main");

    public MoCDeerModel(ModelPart root) {
        super(root, true);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        // Pivot at the neck base, so the neck turns with the head.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-1.5F, -5, -1.5F, 3, 6, 3)
                .texOffs(12, 0).addBox(-2, -8, -3.5F, 4, 4, 5).texOffs(30, 0).addBox(-1.5F, -6.5F, -6.5F, 3, 2, 3)
                .texOffs(42, 0).addBox(-3.5F, -9, -1, 2, 2, 1).addBox(1.5F, -9, -1, 2, 2, 1),
                PartPose.offset(0, 10, -5));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 12).addBox(-3, -3, -7, 6, 6, 14),
                PartPose.offset(0, 11, 1));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(40, 12).addBox(-1, 0, 0, 2, 3, 1),
                PartPose.offsetAndRotation(0, 8.5F, 8, 0.3F, 0, 0));
        addLegs(root, true, CubeListBuilder.create().texOffs(0, 32).addBox(-1, 0, -1, 2, 10, 2), -2, 14, -4, 6);
        return LayerDefinition.create(mesh, 64, 64);
    }
}
