/*
 * Defines the bunny's head with two ears, a body with a tail puff, and two small front and two
 * large hind legs. It uses the quadruped base for part lookup and head posing, then replaces the
 * leg angles with a hop in which the front pair moves together against the hind pair.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCBunny;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/** Bunny model: head with long ears, body with tail, small front and large hind legs (texture atlas 32x32). */
public class MoCBunnyModel extends MoCQuadrupedModel<MoCBunny> {

    /**
     * Key under which this layer is registered.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("bunny"), "main");

    public MoCBunnyModel(ModelPart root) {
        // The parent finds the parts, including the legs named in LEGS.
        super(root, true);
    }

    /**
     * Dimensions are in model pixels relative to each part's pivot.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Both ears are boxes in the head part, so they turn with it.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-1.5F, -2.5F, -3.0F, 3.0F, 3.0F, 3.0F)
                .texOffs(12, 0).addBox(-1.5F, -5.5F, -1.0F, 1.0F, 3.0F, 1.0F)
                .addBox(0.5F, -5.5F, -1.0F, 1.0F, 3.0F, 1.0F),
                PartPose.offset(0.0F, 18.5F, -2.5F));
        // The tail puff starts at z 4, the body's rear end.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 6)
                .addBox(-2.0F, -2.0F, -3.0F, 4.0F, 4.0F, 7.0F)
                .texOffs(16, 0).addBox(-1.0F, -2.0F, 4.0F, 2.0F, 2.0F, 2.0F), PartPose.offset(0.0F, 20.0F, 0.0F));
        // Indices 0 and 1 are the front legs, 1x2x1 pivoted at y 22; 2 and 3 are hind legs, 2x3x4
        // pivoted at y 21, so both kinds end at y 24. Even indices sit at x -1.5, odd at 1.5.
        for (int i = 0; i < 4; i++) {
            root.addOrReplaceChild(LEGS[i], i < 2
                    ? CubeListBuilder.create().texOffs(0, 17).addBox(-0.5F, 0.0F, -0.5F, 1.0F, 2.0F, 1.0F)
                    : CubeListBuilder.create().texOffs(4, 17).addBox(-1.0F, 0.0F, -2.0F, 2.0F, 3.0F, 4.0F),
                    PartPose.offset(i % 2 == 0 ? -1.5F : 1.5F, i < 2 ? 22.0F : 21.0F, i < 2 ? -2.0F : 2.5F));
        }
        return LayerDefinition.create(mesh, 32, 32);
    }

    @Override
    public void setupAnim(MoCBunny entity, float swing, float amount, float age, float yaw, float pitch) {
        // The parent runs first; the loop below then overwrites every leg angle it set.
        super.setupAnim(entity, swing, amount, age, yaw, pitch);
        for (int i = 0; i < 4; i++) {
            // A hop: the front pair swings against the hind pair.
            legs[i].xRot = Mth.cos(swing * 0.6662F + (i < 2 ? 0 : Mth.PI)) * 1.4F * amount;
        }
    }
}
