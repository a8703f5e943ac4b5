package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCMole;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Mole model: low body, head with snout and four flat paws {@code leg0..leg3} (texture atlas 64x32). */
public class MoCMoleModel extends MoCQuadrupedModel<MoCMole> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("mole"), "main");

    public MoCMoleModel(ModelPart root) {
        super(root, false);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-3.5F, -2.5F, -5, 7, 5, 10),
                PartPose.offset(0, 20.5F, 0));
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(34, 0).addBox(-2.5F, -2, -4, 5, 4, 4)
                .texOffs(52, 0).addBox(-1, -1, -6, 2, 2, 2), PartPose.offset(0, 21, -5));
        addLegs(root, false, CubeListBuilder.create().texOffs(0, 15).addBox(-1.5F, 0, -1.5F, 3, 1, 3), 3.5F, 23, -3, 3);
        return LayerDefinition.create(mesh, 64, 32);
    }
}
