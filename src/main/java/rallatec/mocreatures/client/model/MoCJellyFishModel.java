package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCJellyFish;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Jellyfish model: a bell ({@code body}) over five hanging tentacles (texture atlas 64x32). */
public class MoCJellyFishModel extends HierarchicalModel<MoCJellyFish> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("jellyfish"), "main");
    private final ModelPart modelRoot;

    public MoCJellyFishModel(ModelPart root) {
        modelRoot = root;
    }

    public ModelPart root() { return modelRoot; }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-4, 0, -4, 8, 5, 8),
                PartPose.offset(0, 11, 0));
        root.addOrReplaceChild("tentacles", CubeListBuilder.create().texOffs(0, 16).addBox(-3, 0, -3, 1, 8, 1)
                .addBox(2, 0, -3, 1, 8, 1).addBox(-3, 0, 2, 1, 8, 1).addBox(2, 0, 2, 1, 8, 1)
                .addBox(-0.5F, 0, -0.5F, 1, 8, 1), PartPose.offset(0, 16, 0));
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(MoCJellyFish entity, float swing, float amount, float age, float yaw, float pitch) {
    }
}
