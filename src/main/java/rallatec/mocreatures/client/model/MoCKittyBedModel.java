/*
 * Provides a motionless mesh for the kitty bed item entity. It is one block square: a floor slab
 * plus four walls grouped in a single part. It extends HierarchicalModel directly, keeps the baked
 * root for root(), and leaves setupAnim empty. The parts are therefore always drawn in the poses
 * baked in createBodyLayer.
 */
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
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Kitty bed model: a flat {@code bottom} and four low walls in {@code sides} (texture atlas 64x64). */
public class MoCKittyBedModel extends HierarchicalModel<MoCEntityKittyBed> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("kitty_bed"), "main");
    private final ModelPart modelRoot;

    public MoCKittyBedModel(ModelPart root) {
        this.modelRoot = root;
    }

    public ModelPart root() { return modelRoot; }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The floor box spans y -1 to 0 from a pivot at 24, so it fills y 23 to 24 over a 16x16
        // area, which is one full block.
        root.addOrReplaceChild("bottom", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-8.0F, -1.0F, -8.0F, 16.0F, 1.0F, 16.0F),
                PartPose.offset(0.0F, 24.0F, 0.0F));
        // The walls stand on the floor, from y 18 to 23. The front and back walls are 16 wide at z
        // -8 and z 7. The side walls are only 14 deep (z -7 to 7), so they fit between them
        // without overlapping at the corners. Each pair of opposite walls shares one texture
        // region.
        root.addOrReplaceChild("sides", CubeListBuilder.create().texOffs(0, 17)
                .addBox(-8.0F, -6.0F, -8.0F, 16.0F, 5.0F, 1.0F)
                .addBox(-8.0F, -6.0F, 7.0F, 16.0F, 5.0F, 1.0F)
                .texOffs(0, 23).addBox(7.0F, -6.0F, -7.0F, 1.0F, 5.0F, 14.0F)
                .addBox(-8.0F, -6.0F, -7.0F, 1.0F, 5.0F, 14.0F),
                PartPose.offset(0.0F, 24.0F, 0.0F));
        // The 16x16 floor needs 64 texels across its top and bottom faces, which is why this atlas
        // is 64 wide.
        return LayerDefinition.create(mesh, 64, 64);
    }

    /**
     * The bed never animates, so nothing is posed here.
     */
    @Override
    public void setupAnim(MoCEntityKittyBed entity, float swing, float amount, float age, float yaw, float pitch) {
    }
}
