/*
 * Builds a two-part fish, a body plus a tail hinged at the body's rear, and leaves all animation
 * to the finned base, which receives 0.8 and 0.35.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCSmallFish;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Small fish model: a body and a beating tail fin (texture atlas 32x16). */
public class MoCSmallFishModel extends MoCFinnedModel<MoCSmallFish> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("small_fish"), "main");

    public MoCSmallFishModel(ModelPart root) {
        super(root, 0.8F, 0.35F);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The renderer's scale() lowers the model 0.41 blocks, so the fish is built around y 15 (not the
        // ground at y 24) to sit inside its 0.3-high box.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-1.0F, -2.0F, -3.0F, 2.0F, 4.0F, 6.0F),
                PartPose.offset(0.0F, 15.0F, 0.0F));
        // The pivot z 3 is the body's rear face (the body spans z -3..3) at the same y 15. Any
        // rotation of the tail therefore hinges where it meets the body.
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(16, 0)
                .addBox(-0.5F, -1.5F, 0.0F, 1.0F, 3.0F, 3.0F),
                PartPose.offset(0.0F, 15.0F, 3.0F));
        // Must match the texture size that texOffs (16, 0) is measured against.
        return LayerDefinition.create(mesh, 32, 16);
    }
}
