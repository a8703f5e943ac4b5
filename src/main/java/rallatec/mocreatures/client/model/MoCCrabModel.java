/*
 * Builds and poses the crab's client model. createBodyLayer lays out a shell with two eye stalks,
 * two claws and three legs per side on a 64x32 texture. The constructor fetches the six legs by
 * the same "leg_l"/"leg_r" plus index names, so the two methods must keep those names in step or
 * the lookup fails. Each frame setupAnim applies the shared age scaling to the root and then rocks
 * only the legs. The shell and claws keep their bind pose.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCCrab;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/** Crab model: shell ({@code body}) with eye stalks, claws, legs {@code leg_l0..2}, {@code leg_r0..2} (atlas 64x32). */
public class MoCCrabModel extends HierarchicalModel<MoCCrab> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("crab"), "main");
    private final ModelPart modelRoot;
    /**
     * Index i matches the part named "leg_l" + i; leg 0 is the front leg.
     */
    private final ModelPart[] legsL = new ModelPart[3];
    private final ModelPart[] legsR = new ModelPart[3];

    public MoCCrabModel(ModelPart root) {
        this.modelRoot = root;
        for (int i = 0; i < 3; i++) {
            this.legsL[i] = root.getChild("leg_l" + i);
            this.legsR[i] = root.getChild("leg_r" + i);
        }
    }

    public ModelPart root() { return modelRoot; }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-3.5F, -1.5F, -2.5F, 7.0F, 3.0F, 5.0F)
                .texOffs(24, 0).addBox(-2.0F, -3.5F, -2.5F, 1.0F, 2.0F, 1.0F)
                .addBox(1.0F, -3.5F, -2.5F, 1.0F, 2.0F, 1.0F),
                PartPose.offset(0.0F, 21.0F, 0.0F));
        root.addOrReplaceChild("claw_l", CubeListBuilder.create().texOffs(0, 8)
                .addBox(0.0F, -1.0F, -3.0F, 2.0F, 2.0F, 3.0F),
                PartPose.offset(3.0F, 21.0F, -2.0F));
        root.addOrReplaceChild("claw_r", CubeListBuilder.create().texOffs(10, 8)
                .addBox(-2.0F, -1.0F, -3.0F, 2.0F, 2.0F, 3.0F),
                PartPose.offset(-3.0F, 21.0F, -2.0F));
        for (int i = 0; i < 3; i++) {
            // The z offset i * 1.5 - 1 spaces the legs at -1, 0.5 and 2 along the shell. The 0.6
            // rad z tilt is mirrored as -0.6 on the right, and setupAnim animates around both
            // values.
            root.addOrReplaceChild("leg_l" + i, CubeListBuilder.create().texOffs(0, 14)
                    .addBox(0.0F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F),
                    PartPose.offsetAndRotation(3.5F, 22.0F, i * 1.5F - 1, 0.0F, 0.0F, 0.6F));
            root.addOrReplaceChild("leg_r" + i, CubeListBuilder.create().texOffs(0, 16)
                    .addBox(-3.0F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F),
                    PartPose.offsetAndRotation(-3.5F, 22.0F, i * 1.5F - 1, 0.0F, 0.0F, -0.6F));
        }
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(MoCCrab entity, float swing, float amount, float age, float yaw, float pitch) {
        // Runs first on the root; the leg rotations below are set afterwards on the child parts.
        MoCQuadrupedModel.scaleByAge(modelRoot, entity);
        for (int i = 0; i < 3; i++) {
            // Legs lift around their 0.6 rad bind lean.
            float lift = Mth.cos(swing * 1.3324F + i * Mth.PI) * 0.4F * amount;
            // i * PI puts neighbouring legs in opposite phase. At swing 0 and amount 1, leg 0 gets
            // lift 0.4, so left zRot 0.2 and right -1.0; leg 1 gets cos(PI) = -1, so lift -0.4,
            // left 1.0 and right -0.2. At amount 0 every leg rests at its bind lean.
            legsL[i].zRot = 0.6F - lift;
            legsR[i].zRot = -0.6F - lift;
        }
    }
}
