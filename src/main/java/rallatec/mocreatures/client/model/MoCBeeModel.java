/*
 * Defines the bee's head, thorax, abdomen with sting and two flat wings. The wing animation comes
 * from MoCWingedModel, which this class configures through its constructor arguments. setupAnim
 * lets the parent pose the model first, then points the head along the look angles.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCBee;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/** Bee model: head, thorax ({@code body}), abdomen with sting and two flat wings (texture atlas 32x16). */
public class MoCBeeModel extends MoCWingedModel<MoCBee> {

    /**
     * Key under which this layer is registered.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("bee"), "main");
    /**
     * Held here because the parent class does not turn the head.
     */
    private final ModelPart head;

    public MoCBeeModel(ModelPart root) {
        // Configuration for MoCWingedModel, which does the rest of the animation.
        super(root, 3, 0.6F);
        this.head = root.getChild("head");
    }

    /**
     * Dimensions are in model pixels relative to each part's pivot.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The head box extends 2 pixels forward (-z) from a pivot 1 pixel in front of the thorax.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-1.5F, -1.5F, -2.0F, 3.0F, 3.0F, 2.0F),
                PartPose.offset(0.0F, 20.0F, -1.0F));
        // Named body so the parent class can find the thorax under that name.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(10, 0)
                .addBox(-1.5F, -1.5F, -1.0F, 3.0F, 3.0F, 2.0F),
                PartPose.offset(0.0F, 20.0F, 0.0F));
        // The abdomen runs from z 1 to 5; the 1-pixel sting box starts at its local z 4 and sits
        // at the abdomen's tail end.
        root.addOrReplaceChild("abdomen", CubeListBuilder.create().texOffs(0, 5)
                .addBox(-2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 4.0F)
                .texOffs(20, 0).addBox(-0.5F, 0.0F, 4.0F, 1.0F, 1.0F, 1.0F), PartPose.offset(0.0F, 20.5F, 1.0F));
        // Zero-height wings draw as flat sheets.
        root.addOrReplaceChild("wing_l", CubeListBuilder.create().texOffs(16, 8)
                .addBox(0.0F, 0.0F, -1.0F, 4.0F, 0.0F, 3.0F),
                PartPose.offset(1.0F, 18.5F, 0.0F));
        // A mirror of the left wing: the box runs from x -4 to 0 and uses its own texture rows at
        // 16,11.
        root.addOrReplaceChild("wing_r", CubeListBuilder.create().texOffs(16, 11)
                .addBox(-4.0F, 0.0F, -1.0F, 4.0F, 0.0F, 3.0F),
                PartPose.offset(-1.0F, 18.5F, 0.0F));
        // The texture is 32 by 16, the same atlas size as the ant's.
        return LayerDefinition.create(mesh, 32, 16);
    }

    @Override
    public void setupAnim(MoCBee entity, float swing, float amount, float age, float yaw, float pitch) {
        // The parent runs first, so the head angles set below are the ones kept for this frame.
        super.setupAnim(entity, swing, amount, age, yaw, pitch);
        // Degrees from the renderer are converted to radians.
        head.yRot = yaw * Mth.DEG_TO_RAD;
        head.xRot = pitch * Mth.DEG_TO_RAD;
    }
}
