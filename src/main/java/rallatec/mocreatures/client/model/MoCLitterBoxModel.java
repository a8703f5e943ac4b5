package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.item.MoCEntityLitterBox;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Litter box model: a {@code tray} (floor and four walls) holding a layer of {@code litter} (texture atlas 64x64). */
public class MoCLitterBoxModel extends HierarchicalModel<MoCEntityLitterBox> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("litter_box"), "main");
    private final ModelPart modelRoot;

    public MoCLitterBoxModel(ModelPart root) {
        modelRoot = root;
    }

    public ModelPart root() { return modelRoot; }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        root.addOrReplaceChild("tray", CubeListBuilder.create().texOffs(0, 0).addBox(-8, -1, -8, 16, 1, 16)
                .texOffs(0, 17).addBox(-8, -6, -8, 16, 5, 1).texOffs(0, 23).addBox(-8, -6, 7, 16, 5, 1)
                .texOffs(0, 29).addBox(-8, -6, -7, 1, 5, 14).texOffs(30, 29).addBox(7, -6, -7, 1, 5, 14),
                PartPose.offset(0, 24, 0));
        root.addOrReplaceChild("litter", CubeListBuilder.create().texOffs(0, 48).addBox(-7, -3, -7, 14, 1, 14),
                PartPose.offset(0, 24, 0));
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(MoCEntityLitterBox entity, float swing, float amount, float age, float yaw, float pitch) {
    }
}
