/*
 * Builds a low, flat mole mesh for MoCQuadrupedModel. The head carries its snout as a second box,
 * and four one-unit-high paws come from addLegs. All animation is inherited, and the false flag
 * matches the one passed to addLegs.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCMole;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Mole model: low body, head with snout and four flat paws {@code leg0..leg3} (texture atlas 64x32). */
public class MoCMoleModel extends MoCQuadrupedModel<MoCMole> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("mole"), "main");

    public MoCMoleModel(ModelPart root) {
        super(root, false);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The body spans y 18 to 23 and z -5 to 5, sitting just above the ground line.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-3.5F, -2.5F, -5.0F, 7.0F, 5.0F, 10.0F),
                PartPose.offset(0.0F, 20.5F, 0.0F));
        // The head pivot at z -5 is the body's front face. The head spans y 19 to 23, and the
        // snout spans z -6 to -4.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(34, 0)
                .addBox(-2.5F, -2.0F, -4.0F, 5.0F, 4.0F, 4.0F)
                .texOffs(52, 0).addBox(-1.0F, -1.0F, -6.0F, 2.0F, 2.0F, 2.0F), PartPose.offset(0.0F, 21.0F, -5.0F));
        // The paws are only 1 tall, and 23 + 1 = 24, the same total the other quadrupeds keep.
        addLegs(root, false, CubeListBuilder.create().texOffs(0, 15)
                .addBox(-1.5F, 0.0F, -1.5F, 3.0F, 1.0F, 3.0F), 3.5F, 23, -3, 3);
        return LayerDefinition.create(mesh, 64, 32);
    }
}
