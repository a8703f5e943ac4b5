/*
 * Describes the goat mesh for MoCQuadrupedModel. Neck, head block, beard and horns are all boxes
 * on the one head part, so they move as a unit. Body and tail are fixed parts, and the legs come
 * from addLegs. All animation is inherited, since this class only supplies geometry.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCGoat;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Goat model: head with neck, beard and horns, body, four legs and a tail (texture atlas 64x32). */
public class MoCGoatModel extends MoCQuadrupedModel<MoCGoat> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("goat"), "main");

    public MoCGoatModel(ModelPart root) {
        super(root, true);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Pivot at the neck base, so the neck turns with the head.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-1.5F, -3.0F, -2.0F, 3.0F, 5.0F, 3.0F)
                .texOffs(12, 0).addBox(-2.0F, -6.0F, -6.0F, 4.0F, 4.0F, 6.0F)
                .texOffs(32, 0).addBox(-0.5F, -2.0F, -6.0F, 1.0F, 2.0F, 1.0F)
                .texOffs(36, 0).addBox(-2.0F, -9.0F, -2.0F, 1.0F, 3.0F, 1.0F)
                .addBox(1.0F, -9.0F, -2.0F, 1.0F, 3.0F, 1.0F), PartPose.offset(0.0F, 10.0F, -5.0F));
        // The body spans y 9 to 16 and z -5.5 to 6.5. The head pivot at z -5 lies just inside the
        // front face, and the tail pivot at z 6.5 is on the rear face.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 10)
                .addBox(-3.0F, -3.5F, -6.0F, 6.0F, 7.0F, 12.0F),
                PartPose.offset(0.0F, 12.5F, 0.5F));
        // The tail box reaches from y 10 up to 7, which rises two units above the back at y 9, so
        // it stands up as a short stub.
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(40, 0)
                .addBox(-1.0F, -3.0F, 0.0F, 2.0F, 3.0F, 1.0F),
                PartPose.offset(0.0F, 10.0F, 6.5F));
        // These legs are 8 tall, and 16 + 8 = 24, the same total the other quadrupeds keep.
        addLegs(root, true, CubeListBuilder.create().texOffs(36, 10)
                .addBox(-1.0F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F), -2, 16, -4, 5);
        // The texture offsets above only go up to u 40 and v 10, well inside this 64x32 atlas.
        return LayerDefinition.create(mesh, 64, 32);
    }
}
