package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCOgre;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Ogre model: head, broad body, arms {@code arm0, arm1} and legs {@code leg0, leg1} (texture atlas 128x64). */
public class MoCOgreModel extends MoCBipedModel<MoCOgre> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("ogre"), "main");

    public MoCOgreModel(ModelPart root) {
        super(root, true, "0", "1");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(48, 0).addBox(-5, -10, -5, 10, 10, 10),
                PartPose.offset(0, -12, 0));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-8, -18, -4, 16, 18, 8),
                PartPose.offset(0, 6, 0));
        addLimbs(root, CubeListBuilder.create().texOffs(24, 32).addBox(-3, -2, -3, 6, 22, 6), 11, -10,
                CubeListBuilder.create().texOffs(0, 32).addBox(-3, 0, -3, 6, 18, 6), 4, 6);
        return LayerDefinition.create(mesh, 128, 64);
    }
}
