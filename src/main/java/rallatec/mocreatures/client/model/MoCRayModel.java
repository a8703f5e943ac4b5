package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCRay;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.util.Mth;

/** Ray model (stingray and manta): flat body, two rippling wing fins and a thin tail (texture atlas 64x32). */
public class MoCRayModel extends HierarchicalModel<MoCRay> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("ray"), "main");
    private final ModelPart modelRoot, wingLeft, wingRight;

    public MoCRayModel(ModelPart root) {
        modelRoot = root;
        wingLeft = root.getChild("wing_left");
        wingRight = root.getChild("wing_right");
    }

    public ModelPart root() { return modelRoot; }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-3, -1, -6, 6, 2, 12),
                PartPose.offset(0, 22, 0));
        root.addOrReplaceChild("wing_left", CubeListBuilder.create().texOffs(0, 14).addBox(0, -0.5F, -5, 5, 1, 10),
                PartPose.offset(3, 22, 0));
        root.addOrReplaceChild("wing_right", CubeListBuilder.create().texOffs(30, 14).addBox(-5, -0.5F, -5, 5, 1, 10),
                PartPose.offset(-3, 22, 0));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(36, 0).addBox(-0.5F, -0.5F, 0, 1, 1, 12),
                PartPose.offset(0, 22, 6));
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(MoCRay entity, float swing, float amount, float age, float yaw, float pitch) {
        float flap = Mth.cos(age * 0.3F) * 0.3F;
        wingLeft.zRot = -flap;
        wingRight.zRot = flap;
    }
}
