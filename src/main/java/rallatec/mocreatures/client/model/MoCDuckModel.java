/*
 * Supplies the duck's geometry and adds wing animation to the shared two-legged model.
 * createBodyLayer lays out a head with bill, a body with a small tail, and two wings and two legs
 * on a 64x32 texture. The paired parts are named with the same "_l"/"_r" endings passed to
 * MoCBipedModel. The constructor also keeps both wings. setupAnim lets the base pose the model,
 * then calls stepAndFlap with a flag for whether the duck is airborne.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCDuck;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Duck model: head with bill, body with tail, two wings and two legs (texture atlas 64x32). */
public class MoCDuckModel extends MoCBipedModel<MoCDuck> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("duck"), "main");
    private final ModelPart wingL;
    private final ModelPart wingR;

    public MoCDuckModel(ModelPart root) {
        super(root, false, "_l", "_r");
        // Only this class holds the wings; it hands them to stepAndFlap on every frame.
        this.wingL = root.getChild("wing_l");
        this.wingR = root.getChild("wing_r");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-1.5F, -4.0F, -2.0F, 3.0F, 4.0F, 3.0F)
                .texOffs(12, 0).addBox(-1.0F, -2.0F, -4.0F, 2.0F, 1.0F, 2.0F), PartPose.offset(0.0F, 18.0F, -3.0F));
        // The second box is the tail, set at z 4 to 6 behind the body's back face at z 4.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 8)
                .addBox(-3.0F, -2.0F, -4.0F, 6.0F, 4.0F, 8.0F)
                .texOffs(28, 0).addBox(-2.0F, -3.0F, 4.0F, 4.0F, 2.0F, 2.0F), PartPose.offset(0.0F, 20.0F, 0.0F));
        // The pivot at x 3 lies on the body's side face, which spans x -3 to 3. The 6-deep box
        // runs back from z -2 to 4.
        root.addOrReplaceChild("wing_l", CubeListBuilder.create().texOffs(28, 8)
                .addBox(0.0F, 0.0F, 0.0F, 1.0F, 3.0F, 6.0F),
                PartPose.offset(3.0F, 18.5F, -2.0F));
        root.addOrReplaceChild("wing_r", CubeListBuilder.create().texOffs(28, 17)
                .addBox(-1.0F, 0.0F, 0.0F, 1.0F, 3.0F, 6.0F),
                PartPose.offset(-3.0F, 18.5F, -2.0F));
        // Each leg box spans y 0 to 2 below a pivot at 22, so the feet end at y 24.
        root.addOrReplaceChild("leg_l", CubeListBuilder.create().texOffs(20, 0)
                .addBox(-1.0F, 0.0F, -2.0F, 2.0F, 2.0F, 2.0F),
                PartPose.offset(1.5F, 22.0F, 1.0F));
        root.addOrReplaceChild("leg_r", CubeListBuilder.create().texOffs(20, 4)
                .addBox(-1.0F, 0.0F, -2.0F, 2.0F, 2.0F, 2.0F),
                PartPose.offset(-1.5F, 22.0F, 1.0F));
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(MoCDuck entity, float swing, float amount, float age, float yaw, float pitch) {
        super.setupAnim(entity, swing, amount, age, yaw, pitch);
        // The flag is true only when the duck is neither on the ground nor in water, so a swimming
        // duck is passed false, the same as a walking one.
        stepAndFlap(wingL, wingR, !entity.onGround() && !entity.isInWater(), swing, amount, age);
    }
}
