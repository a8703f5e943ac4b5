package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCFox;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Fox model: head with snout and ears, body, four legs and a bushy tail (texture atlas 64x32). */
public class MoCFoxModel extends MoCQuadrupedModel<MoCFox> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("fox"), "main");

    public MoCFoxModel(ModelPart root) {
        super(root, true);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-2.5F, -2.5F, -4, 5, 4, 4)
                .texOffs(18, 0).addBox(-1, -0.5F, -7, 2, 2, 3)
                .texOffs(28, 0).addBox(-2.5F, -4.5F, -2, 2, 2, 1).addBox(0.5F, -4.5F, -2, 2, 2, 1),
                PartPose.offset(0, 15, -4.5F));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 8).addBox(-2.5F, -2.5F, -5, 5, 5, 10),
                PartPose.offset(0, 16.5F, 0.5F));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(30, 8).addBox(-1.5F, -1.5F, 0, 3, 3, 7),
                PartPose.offsetAndRotation(0, 15, 5.5F, -0.6F, 0, 0));
        addLegs(root, true, CubeListBuilder.create().texOffs(0, 23).addBox(-1, 0, -1, 2, 5, 2), -1.5F, 19, -3, 4);
        return LayerDefinition.create(mesh, 64, 32);
    }
}
