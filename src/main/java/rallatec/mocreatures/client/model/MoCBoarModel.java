package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCBoar;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Boar model: head with snout, ears and tusks, body, four legs and a tail (texture atlas 64x64). */
public class MoCBoarModel extends MoCQuadrupedModel<MoCBoar> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("boar"), "main");

    public MoCBoarModel(ModelPart root) {
        super(root, true);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-3.5F, -3, -6, 7, 6, 6)
                .texOffs(26, 0).addBox(-2, 0, -8, 4, 3, 2)
                .texOffs(38, 0).addBox(-3, 1, -7, 1, 2, 1).addBox(2, 1, -7, 1, 2, 1)
                .texOffs(42, 0).addBox(-3.5F, -4, -2, 2, 1, 1).addBox(1.5F, -4, -2, 2, 1, 1),
                PartPose.offset(0, 14, -6));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 12).addBox(-4.5F, -4, -7, 9, 8, 14),
                PartPose.offset(0, 15, 1));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(46, 12).addBox(-0.5F, 0, 0, 1, 4, 1),
                PartPose.offsetAndRotation(0, 12, 8, 0.3F, 0, 0));
        addLegs(root, true, CubeListBuilder.create().texOffs(0, 34).addBox(-1.5F, 0, -1.5F, 3, 5, 3), -2.5F, 19, -4, 5);
        return LayerDefinition.create(mesh, 64, 64);
    }
}
