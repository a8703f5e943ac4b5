/*
 * Provides a motionless mesh for the litter box item entity. It has a tray part holding the floor
 * and all four walls, and a separate litter part drawn as a slab inside it. It extends
 * HierarchicalModel directly, keeps the baked root for root(), and does nothing in setupAnim.
 */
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
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Litter box model: a {@code tray} (floor and four walls) holding a layer of {@code litter} (texture atlas 64x64). */
public class MoCLitterBoxModel extends HierarchicalModel<MoCEntityLitterBox> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("litter_box"), "main");
    private final ModelPart modelRoot;

    public MoCLitterBoxModel(ModelPart root) {
        this.modelRoot = root;
    }

    public ModelPart root() { return modelRoot; }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The floor spans y 23 to 24 and the walls y 18 to 23. Unlike the kitty bed, each wall has
        // its own texture region. The end walls are 16 wide, and the side walls are 14 deep so
        // that they fit between them.
        root.addOrReplaceChild("tray", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-8.0F, -1.0F, -8.0F, 16.0F, 1.0F, 16.0F)
                .texOffs(0, 17).addBox(-8.0F, -6.0F, -8.0F, 16.0F, 5.0F, 1.0F)
                .texOffs(0, 23).addBox(-8.0F, -6.0F, 7.0F, 16.0F, 5.0F, 1.0F)
                .texOffs(0, 29).addBox(-8.0F, -6.0F, -7.0F, 1.0F, 5.0F, 14.0F)
                .texOffs(30, 29).addBox(7.0F, -6.0F, -7.0F, 1.0F, 5.0F, 14.0F),
                PartPose.offset(0.0F, 24.0F, 0.0F));
        // The litter fills y 21 to 22, two units above the floor's top. At 14x14 it fits exactly
        // between the side walls' inner faces at x ±7.
        root.addOrReplaceChild("litter", CubeListBuilder.create().texOffs(0, 48)
                .addBox(-7.0F, -3.0F, -7.0F, 14.0F, 1.0F, 14.0F),
                PartPose.offset(0.0F, 24.0F, 0.0F));
        // The litter texture starts at v 48, so this atlas must be 64 tall.
        return LayerDefinition.create(mesh, 64, 64);
    }

    /**
     * The box never animates, so nothing is posed here.
     */
    @Override
    public void setupAnim(MoCEntityLitterBox entity, float swing, float amount, float age, float yaw, float pitch) {
    }
}
