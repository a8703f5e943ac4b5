/*
 * Defines the bear's parts: a head with snout and two ears, a long body, a tail stub and four legs
 * built by the shared quadruped helper. Animation, the legs and the part lookup are all left to
 * MoCQuadrupedModel.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCBear;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Bear model: head with snout and ears, body, four legs and a stub tail (texture atlas 128x64). */
public class MoCBearModel extends MoCQuadrupedModel<MoCBear> {

    /**
     * Key under which this layer is registered.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("bear"), "main");

    public MoCBearModel(ModelPart root) {
        // All parts are looked up and animated in MoCQuadrupedModel.
        super(root, true);
    }

    /**
     * Dimensions are in model pixels relative to each part's pivot.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The two ear boxes share texOffs 50,0, so both ears use the same texture region.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-5.0F, -5.0F, -7.0F, 10.0F, 9.0F, 7.0F)
                .texOffs(34, 0).addBox(-2.5F, 0.0F, -10.0F, 5.0F, 4.0F, 3.0F)
                .texOffs(50, 0).addBox(-5.0F, -7.0F, -4.0F, 3.0F, 2.0F, 1.0F)
                .addBox(2.0F, -7.0F, -4.0F, 3.0F, 2.0F, 1.0F), PartPose.offset(0.0F, 8.0F, -11.0F));
        // The body runs 22 pixels, from z -11 to 11, around its pivot.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 16)
                .addBox(-7.0F, -5.5F, -11.0F, 14.0F, 11.0F, 22.0F),
                PartPose.offset(0.0F, 10.5F, 0.0F));
        // The tail's pivot is at z 11, the rear end of the body.
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(60, 0)
                .addBox(-1.5F, 0.0F, 0.0F, 3.0F, 3.0F, 2.0F),
                PartPose.offset(0.0F, 7.0F, 11.0F));
        // One cube list serves all four legs, so every leg uses the same texture region at 72,16.
        addLegs(root, true, CubeListBuilder.create().texOffs(72, 16).addBox(-2.5F, 0.0F, -2.5F, 5.0F, 8.0F, 5.0F),
                -4.5F, 16, -7, 7);
        // Texture size 128 by 64 must match the atlas the texOffs values refer to.
        return LayerDefinition.create(mesh, 128, 64);
    }
}
