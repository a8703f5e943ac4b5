/*
 * Defines the wraith's model straight on HierarchicalModel, with none of the shared quadruped or
 * age handling: a fixed head, robe and two forward-held arms, of which only the head moves,
 * turning with the entity's head yaw and pitch each frame.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCWraith;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/** Wraith model: head over a floating robe with both arms reaching forward (texture atlas 64x64). */
public class MoCWraithModel extends HierarchicalModel<MoCWraith> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("wraith"), "main");
    private final ModelPart modelRoot;
    /**
     * The only part kept, as it is the only one setupAnim moves.
     */
    private final ModelPart head;

    public MoCWraithModel(ModelPart root) {
        this.modelRoot = root;
        this.head = root.getChild("head");
    }

    public ModelPart root() { return modelRoot; }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // At PartPose.ZERO the head box sits above the root's pivot, from y -8 to 0, and the robe
        // hangs below it from 0.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F),
                PartPose.ZERO);
        // The robe ends at y 20, four pixels above the ground.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(16, 16)
                .addBox(-4.0F, 0.0F, -2.0F, 8.0F, 20.0F, 4.0F),
                PartPose.ZERO);
        // arm0 goes to x 5.5 and arm1 to -5.5, each pivoted at y 2 and turned -1.5 radians about
        // x, near a quarter turn, so the 12-long arm that would hang down points forward instead.
        for (int i = 0; i < 2; i++) {
            root.addOrReplaceChild("arm" + i, CubeListBuilder.create().texOffs(40, 16)
                    .addBox(-1.5F, -2.0F, -1.5F, 3.0F, 12.0F, 3.0F),
                    PartPose.offsetAndRotation(i == 0 ? 5.5F : -5.5F, 2.0F, 0.0F, -1.5F, 0.0F, 0.0F));
        }
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(MoCWraith entity, float swing, float amount, float age, float yaw, float pitch) {
        // Yaw and pitch arrive in degrees and the part wants radians, so 90 degrees becomes about
        // 1.571.
        head.yRot = yaw * Mth.DEG_TO_RAD;
        head.xRot = pitch * Mth.DEG_TO_RAD;
    }
}
