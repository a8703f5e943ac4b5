/*
 * Defines one manticore mesh that any MoCEntityAnimal subtype can use, so the wild and pet forms
 * share it. MoCQuadrupedModel poses the body, head and legs. setupAnim then calls flyWings with
 * the two cached wing parts, passing whether the entity is off the ground. Tail and sting are
 * separate root parts and are never animated.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.MoCEntityAnimal;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Manticore model (wild and pet): body, head, legs {@code leg0..leg3}, two wings, tail and sting (atlas 128x64). */
public class MoCManticoreModel<T extends MoCEntityAnimal> extends MoCQuadrupedModel<T> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("manticore"), "main");
    private final ModelPart wingLeft;
    private final ModelPart wingRight;

    public MoCManticoreModel(ModelPart root) {
        super(root, false);
        // These names must match the "wing_left" and "wing_right" children built in
        // createBodyLayer.
        this.wingLeft = root.getChild("wing_left");
        this.wingRight = root.getChild("wing_right");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The body spans y 8 to 16 and z -9 to 9.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-5.0F, -4.0F, -9.0F, 10.0F, 8.0F, 18.0F),
                PartPose.offset(0.0F, 12.0F, 0.0F));
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(56, 0)
                .addBox(-4.0F, -4.0F, -6.0F, 8.0F, 8.0F, 6.0F)
                .texOffs(84, 0).addBox(-2.0F, 0.0F, -8.0F, 4.0F, 3.0F, 2.0F), PartPose.offset(0.0F, 9.0F, -9.0F));
        // The sting sits at the tail tip (0, 4, 15), pointing forward and down over the back.
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(56, 14)
                .addBox(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 8.0F),
                PartPose.offsetAndRotation(0.0F, 9.0F, 9.0F, 0.7F, 0.0F, 0.0F));
        // The tail tip is at 9 - 8·sin 0.7 ≈ 3.85 in y and 9 + 8·cos 0.7 ≈ 15.1 in z, hence this
        // pivot. The sting is a separate root part and does not follow the tail, so moving the
        // tail means moving this pivot too.
        root.addOrReplaceChild("sting", CubeListBuilder.create().texOffs(84, 14)
                .addBox(-1.0F, -1.0F, -4.0F, 2.0F, 2.0F, 4.0F),
                PartPose.offsetAndRotation(0.0F, 4.0F, 15.0F, 0.5F, 0.0F, 0.0F));
        // The wing pivots sit at the body's side faces (x ±5), one unit below its top. Each wing
        // is a 14-long, 1-thick slab that reaches outward.
        root.addOrReplaceChild("wing_left", CubeListBuilder.create().texOffs(0, 41)
                .addBox(0.0F, -0.5F, -5.0F, 14.0F, 1.0F, 10.0F),
                PartPose.offset(5.0F, 9.0F, -2.0F));
        root.addOrReplaceChild("wing_right", CubeListBuilder.create().texOffs(48, 41)
                .addBox(-14.0F, -0.5F, -5.0F, 14.0F, 1.0F, 10.0F),
                PartPose.offset(-5.0F, 9.0F, -2.0F));
        // These legs are 8 tall, and 16 + 8 = 24.
        addLegs(root, false, CubeListBuilder.create().texOffs(0, 28)
                .addBox(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F), 3, 16, -6, 6);
        return LayerDefinition.create(mesh, 128, 64);
    }

    @Override
    public void setupAnim(T entity, float swing, float amount, float age, float yaw, float pitch) {
        super.setupAnim(entity, swing, amount, age, yaw, pitch);
        // The airborne flag is recomputed from onGround on every call. The 0.5F and 0.6F are
        // passed to flyWings unchanged.
        flyWings(wingLeft, wingRight, !entity.onGround(), age, 0.5F, 0.6F);
    }
}
