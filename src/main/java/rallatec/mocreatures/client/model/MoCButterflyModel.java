/*
 * Defines the butterfly and moth mesh: a head with two flat antennae, a thin body and two flat
 * wings. Setup is left to MoCWingedModel, configured with zeros, and the class then applies its
 * own steady wing flap based on the entity's age.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCButterfly;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/** Butterfly and moth model: head with antennae, thin body and two flat wings (texture atlas 32x32). */
public class MoCButterflyModel extends MoCWingedModel<MoCButterfly> {

    /**
     * Key under which this layer is registered.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("butterfly"), "main");

    public MoCButterflyModel(ModelPart root) {
        // Passes zero for both winged-model settings; the flap is set in setupAnim instead.
        super(root, 0, 0);
    }

    /**
     * Dimensions are in model pixels relative to each part's pivot.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Zero-width antennae draw as flat sheets.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-1.0F, -1.0F, -2.0F, 2.0F, 2.0F, 2.0F)
                .texOffs(8, 0).addBox(-1.0F, -4.0F, -2.0F, 0.0F, 3.0F, 1.0F)
                .addBox(1.0F, -4.0F, -2.0F, 0.0F, 3.0F, 1.0F), PartPose.offset(0.0F, 21.0F, -3.0F));
        // A 1-pixel-thick body 6 pixels long, centred on its pivot.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 4)
                .addBox(-0.5F, -0.5F, -3.0F, 1.0F, 1.0F, 6.0F),
                PartPose.offset(0.0F, 21.0F, 0.0F));
        // Zero height makes the wing a flat sheet, extending 4 pixels outward.
        root.addOrReplaceChild("wing_l", CubeListBuilder.create().texOffs(0, 12)
                .addBox(0.0F, 0.0F, -3.0F, 4.0F, 0.0F, 6.0F),
                PartPose.offset(0.5F, 20.5F, 0.0F));
        // A mirror of the left wing, running from x -4 to 0 with its own texture rows at 0,20.
        root.addOrReplaceChild("wing_r", CubeListBuilder.create().texOffs(0, 20)
                .addBox(-4.0F, 0.0F, -3.0F, 4.0F, 0.0F, 6.0F),
                PartPose.offset(-0.5F, 20.5F, 0.0F));
        // Texture size 32 by 32.
        return LayerDefinition.create(mesh, 32, 32);
    }

    @Override
    public void setupAnim(MoCButterfly entity, float swing, float amount, float age, float yaw, float pitch) {
        // The parent runs first, so the flap set below is the value kept for this frame.
        super.setupAnim(entity, swing, amount, age, yaw, pitch);
        // The value ranges from 0 to 1.2 and depends on age alone, so the wings beat at the same
        // rate whether the insect moves or not.
        flap((Mth.cos(age * 1.3F) + 1) * 0.6F);
    }
}
