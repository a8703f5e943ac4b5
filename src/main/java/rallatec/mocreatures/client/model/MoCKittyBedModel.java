package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.item.MoCEntityKittyBed;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Kitty bed model: a flat {@code bottom} and four low walls in {@code sides} (texture atlas 64x64). */
public class MoCKittyBedModel extends HierarchicalModel<MoCEntityKittyBed> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("kitty_bed"), "main");
    private final ModelPart modelRoot;

    public MoCKittyBedModel(ModelPart root) {
        modelRoot = root;
    }

    public ModelPart root() { return modelRoot; }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        root.addOrReplaceChild("bottom", CubeListBuilder.create().texOffs(0, 0).addBox(-8, -1, -8, 16, 1, 16),
                PartPose.offset(0, 24, 0));
        root.addOrReplaceChild("sides", CubeListBuilder.create().texOffs(0, 17).addBox(-8, -6, -8, 16, 5, 1)
                .addBox(-8, -6, 7, 16, 5, 1).texOffs(0, 23).addBox(7, -6, -7, 1, 5, 14).addBox(-8, -6, -7, 1, 5, 14),
                PartPose.offset(0, 24, 0));
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(MoCEntityKittyBed entity, float swing, float amount, float age, float yaw, float pitch) {
    }
}
