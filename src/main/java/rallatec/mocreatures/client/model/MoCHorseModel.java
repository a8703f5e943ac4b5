/*
 * Builds the horse mesh for MoCQuadrupedModel, and the same mesh serves the hostile horse. The
 * head part carries the neck, mane, skull and ears, so they all turn together. Posing is
 * inherited, except that setupAnim resets the root scale afterward, because the renderer already
 * applies the age scale.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCHorse;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Horse model, also for the hostile horse: head with neck, mane and ears, body, four legs, tail (atlas 128x64). */
public class MoCHorseModel extends MoCQuadrupedModel<MoCHorse> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("horse"), "main");

    public MoCHorseModel(ModelPart root) {
        super(root, true);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Pivot at the neck base, so the neck turns with the head.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(64, 0)
                .addBox(-2.0F, -7.0F, -2.0F, 4.0F, 9.0F, 5.0F)
                .texOffs(112, 0).addBox(-1.0F, -7.0F, 3.0F, 2.0F, 8.0F, 1.0F)
                .texOffs(82, 0).addBox(-2.5F, -10.0F, -8.0F, 5.0F, 5.0F, 8.0F)
                .texOffs(108, 0).addBox(-2.5F, -12.0F, -1.0F, 1.0F, 2.0F, 1.0F)
                .addBox(1.5F, -12.0F, -1.0F, 1.0F, 2.0F, 1.0F),
                PartPose.offset(0.0F, 9.0F, -9.0F));
        // The body spans y 5 to 14 and z -10 to 12. The tail's pivot at z 12 is on its rear face,
        // near the top at y 6.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-5.0F, -4.5F, -11.0F, 10.0F, 9.0F, 22.0F),
                PartPose.offset(0.0F, 9.5F, 1.0F));
        // The tail hangs 10 units down from its pivot, and xRot 0.5 swings the lower end backward.
        // Its tip lands near y 6 + 10·cos 0.5 ≈ 14.8 and z 12 + 10·sin 0.5 ≈ 16.8.
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(64, 14)
                .addBox(-1.5F, 0.0F, 0.0F, 3.0F, 10.0F, 3.0F),
                PartPose.offsetAndRotation(0.0F, 6.0F, 12.0F, 0.5F, 0.0F, 0.0F));
        // These legs are 10 tall, and 14 + 10 = 24.
        addLegs(root, true, CubeListBuilder.create().texOffs(0, 32)
                .addBox(-2.0F, 0.0F, -2.0F, 4.0F, 10.0F, 4.0F), -3, 14, -7, 8);
        return LayerDefinition.create(mesh, 128, 64);
    }

    /**
     * This is placed after super.setupAnim, so any scaling done there is replaced by the factor
     * 1.0F before the model is drawn.
     */
    @Override
    public void setupAnim(MoCHorse entity, float swing, float amount, float age, float yaw, float pitch) {
        super.setupAnim(entity, swing, amount, age, yaw, pitch);
        // MoCHorseRenderer.scale already draws the horse at its age scale.
        scaleAtFeet(modelRoot, 1.0F);
    }
}
