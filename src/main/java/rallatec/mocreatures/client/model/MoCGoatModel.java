package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCGoat;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Goat model: head with neck, beard and horns, body, four legs and a tail (texture atlas 64x32). */
public class MoCGoatModel extends MoCQuadrupedModel<MoCGoat> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("goat"), "main");

    public MoCGoatModel(ModelPart root) {
        super(root, true);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        // Pivot at the neck base, so the neck turns with the head.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-1.5F, -3, -2, 3, 5, 3)
                .texOffs(12, 0).addBox(-2, -6, -6, 4, 4, 6).texOffs(32, 0).addBox(-0.5F, -2, -6, 1, 2, 1)
                .texOffs(36, 0).addBox(-2, -9, -2, 1, 3, 1).addBox(1, -9, -2, 1, 3, 1), PartPose.offset(0, 10, -5));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 10).addBox(-3, -3.5F, -6, 6, 7, 12),
                PartPose.offset(0, 12.5F, 0.5F));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(40, 0).addBox(-1, -3, 0, 2, 3, 1),
                PartPose.offset(0, 10, 6.5F));
        addLegs(root, true, CubeListBuilder.create().texOffs(36, 10).addBox(-1, 0, -1, 2, 8, 2), -2, 16, -4, 5);
        return LayerDefinition.create(mesh, 64, 32);
    }
}
