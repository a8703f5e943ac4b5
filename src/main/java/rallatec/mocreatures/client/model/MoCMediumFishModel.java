/*
 * Supplies the medium fish mesh to MoCFinnedModel, passing it 0.6F and 0.3F. There is no setupAnim
 * here, so the tail's motion comes from that base class. The body part carries both the hull and
 * the dorsal fin, and the tail is a separate part hinged at the body's rear.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCMediumFish;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Medium fish model: narrow body with dorsal fin and a beating tail fin (texture atlas 32x32). */
public class MoCMediumFishModel extends MoCFinnedModel<MoCMediumFish> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("medium_fish"), "main");

    public MoCMediumFishModel(ModelPart root) {
        super(root, 0.6F, 0.3F);
    }

    /**
     * The body spans y 6.5 to 11.5 and z -5 to 5. The dorsal fin box fills y 5.5 to 6.5, resting
     * on the body's top.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The renderer's scale() lowers the model 0.74 blocks, so the fish is built around y 9 (not the
        // ground at y 24) to sit inside its 0.4-high box.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-1.5F, -2.5F, -5.0F, 3.0F, 5.0F, 10.0F)
                .texOffs(10, 15).addBox(-0.5F, -3.5F, -2.0F, 1.0F, 1.0F, 4.0F), PartPose.offset(0.0F, 9.0F, 0.0F));
        // The tail pivot at z 5 is the body's rear face. The fin is 1 wide, 5 tall and extends 4
        // backward.
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 15)
                .addBox(-0.5F, -2.5F, 0.0F, 1.0F, 5.0F, 4.0F),
                PartPose.offset(0.0F, 9.0F, 5.0F));
        return LayerDefinition.create(mesh, 32, 32);
    }
}
