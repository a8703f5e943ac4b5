/*
 * Supplies only the deer's geometry for a 64x64 texture. There is no setupAnim override, so every
 * pose comes from MoCQuadrupedModel, which receives the root and the flag true. createBodyLayer
 * must provide the parts that base looks up. The tail's tilt is set here and is never animated.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCDeer;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Deer model: head with neck, snout and ears, body, four long legs and a tail (texture atlas 64x64). */
public class MoCDeerModel extends MoCQuadrupedModel<MoCDeer> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("deer"), "main");

    public MoCDeerModel(ModelPart root) {
        super(root, true);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Pivot at the neck base, so the neck turns with the head.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-1.5F, -5.0F, -1.5F, 3.0F, 6.0F, 3.0F)
                .texOffs(12, 0).addBox(-2.0F, -8.0F, -3.5F, 4.0F, 4.0F, 5.0F)
                .texOffs(30, 0).addBox(-1.5F, -6.5F, -6.5F, 3.0F, 2.0F, 3.0F)
                .texOffs(42, 0).addBox(-3.5F, -9.0F, -1.0F, 2.0F, 2.0F, 1.0F)
                .addBox(1.5F, -9.0F, -1.0F, 2.0F, 2.0F, 1.0F),
                PartPose.offset(0.0F, 10.0F, -5.0F));
        // The offset z 1 with a box from -7 to 7 puts the body between z -6 and 8. Its top face
        // lies at y 8 and its bottom at y 14.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 12)
                .addBox(-3.0F, -3.0F, -7.0F, 6.0F, 6.0F, 14.0F),
                PartPose.offset(0.0F, 11.0F, 1.0F));
        // The pivot at y 8.5 and z 8 sits at the body's upper back edge. The 0.3 rad pitch is only
        // a bind pose, since nothing in this class moves the tail.
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(40, 12)
                .addBox(-1.0F, 0.0F, 0.0F, 2.0F, 3.0F, 1.0F),
                PartPose.offsetAndRotation(0.0F, 8.5F, 8.0F, 0.3F, 0.0F, 0.0F));
        // One 2x10x2 cube is reused for all four legs. Each leg hangs 10 units down from its own
        // pivot.
        addLegs(root, true, CubeListBuilder.create().texOffs(0, 32)
                .addBox(-1.0F, 0.0F, -1.0F, 2.0F, 10.0F, 2.0F), -2, 14, -4, 6);
        return LayerDefinition.create(mesh, 64, 64);
    }
}
