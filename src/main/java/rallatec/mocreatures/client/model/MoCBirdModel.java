/*
 * Defines the small bird's head with beak, body, tail, two wings and two legs. The biped base
 * finds the head and legs through the "_l" and "_r" suffixes, and there are no arms. setupAnim
 * lets the base turn the head and walk the legs, then stepAndFlap beats the wings whenever the
 * bird is off the ground.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCBird;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Small bird model: head with beak, body, tail, two wings and two legs (texture atlas 32x32). */
public class MoCBirdModel extends MoCBipedModel<MoCBird> {

    /**
     * Key under which this layer is registered.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("bird"), "main");
    /**
     * The wings are held here because the biped base only knows head, legs and arms.
     */
    private final ModelPart wingL;
    private final ModelPart wingR;

    public MoCBirdModel(ModelPart root) {
        // Unarmed, so the base never looks for arm parts; the legs are found as leg_l and leg_r.
        super(root, false, "_l", "_r");
        this.wingL = root.getChild("wing_l");
        this.wingR = root.getChild("wing_r");
    }

    /**
     * Dimensions are in model pixels relative to each part's pivot.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The 1-pixel beak box sits in front of the 3-pixel head cube.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-1.5F, -3.0F, -2.0F, 3.0F, 3.0F, 3.0F)
                .texOffs(12, 0).addBox(-0.5F, -2.0F, -3.0F, 1.0F, 1.0F, 1.0F), PartPose.offset(0.0F, 18.0F, -2.0F));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 6)
                .addBox(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 5.0F),
                PartPose.offset(0.0F, 19.0F, 0.0F));
        // The tail starts at the back of the body and is tilted -0.3 rad about x.
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 15)
                .addBox(-1.5F, 0.0F, 0.0F, 3.0F, 1.0F, 4.0F),
                PartPose.offsetAndRotation(0.0F, 19.0F, 3.0F, -0.3F, 0.0F, 0.0F));
        // The wing pivot at x 2 is the body's side; the right wing mirrors it at x -2.
        root.addOrReplaceChild("wing_l", CubeListBuilder.create().texOffs(18, 6)
                .addBox(0.0F, 0.0F, 0.0F, 1.0F, 3.0F, 5.0F),
                PartPose.offset(2.0F, 17.5F, -1.5F));
        // Its box runs from x -1 to 0, so the right wing extends outward like the left one.
        root.addOrReplaceChild("wing_r", CubeListBuilder.create().texOffs(18, 14)
                .addBox(-1.0F, 0.0F, 0.0F, 1.0F, 3.0F, 5.0F),
                PartPose.offset(-2.0F, 17.5F, -1.5F));
        // Legs pivot at y 21 and are 3 pixels long, so they end at y 24.
        root.addOrReplaceChild("leg_l", CubeListBuilder.create().texOffs(16, 0)
                .addBox(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F),
                PartPose.offset(1.0F, 21.0F, 0.5F));
        root.addOrReplaceChild("leg_r", CubeListBuilder.create().texOffs(20, 0)
                .addBox(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F),
                PartPose.offset(-1.0F, 21.0F, 0.5F));
        // Texture size 32 by 32.
        return LayerDefinition.create(mesh, 32, 32);
    }

    @Override
    public void setupAnim(MoCBird entity, float swing, float amount, float age, float yaw, float pitch) {
        // The base turns the head and walks the legs before the wings are set.
        super.setupAnim(entity, swing, amount, age, yaw, pitch);
        // Being off the ground counts as flying, so a falling or jumping bird also flaps.
        stepAndFlap(wingL, wingR, !entity.onGround(), swing, amount, age);
    }
}
