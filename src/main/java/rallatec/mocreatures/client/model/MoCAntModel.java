/*
 * Defines the ant's mesh and animates it each frame. createBodyLayer builds the parts, and the
 * constructor looks up the head and the six legs by the same names. setupAnim turns the head
 * toward the look angles and swings the legs in a tripod gait. Legs are indexed front to back by
 * their z offset, so index 0 is the front pair.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCAnt;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/** Ant model: head, thorax ({@code body}), abdomen, legs {@code leg_l0..2}, {@code leg_r0..2} (atlas 32x16). */
public class MoCAntModel extends HierarchicalModel<MoCAnt> {

    /**
     * Key under which the layer from createBodyLayer is registered and later baked into the root
     * passed to the constructor.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("ant"), "main");
    private final ModelPart modelRoot;
    private final ModelPart head;
    /**
     * Index i is the leg at z offset i - 1: 0 at the front, 2 at the back.
     */
    private final ModelPart[] legsL = new ModelPart[3];
    private final ModelPart[] legsR = new ModelPart[3];

    public MoCAntModel(ModelPart root) {
        this.modelRoot = root;
        this.head = root.getChild("head");
        // The names must match those created in createBodyLayer, or getChild finds no part.
        for (int i = 0; i < 3; i++) {
            this.legsL[i] = root.getChild("leg_l" + i);
            this.legsR[i] = root.getChild("leg_r" + i);
        }
    }

    /**
     * Whole model, used when rendering and when the age scaling is applied.
     */
    public ModelPart root() { return modelRoot; }

    /**
     * Units are model pixels; each box is given as an origin and a size, relative to its part's
     * pivot.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-1.0F, -1.0F, -2.0F, 2.0F, 2.0F, 2.0F),
                PartPose.offset(0.0F, 21.0F, -1.0F));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(8, 0)
                .addBox(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F),
                PartPose.offset(0.0F, 21.0F, 0.0F));
        root.addOrReplaceChild("abdomen", CubeListBuilder.create().texOffs(0, 4)
                .addBox(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 4.0F),
                PartPose.offset(0.0F, 20.5F, 1.0F));
        // Legs lean 0.7 rad down so their tips touch the ground.
        for (int i = 0; i < 3; i++) {
            // The left legs start at their pivot and extend 3 pixels in +x; the right legs mirror
            // them in -x.
            root.addOrReplaceChild("leg_l" + i, CubeListBuilder.create().texOffs(16, 0)
                    .addBox(0.0F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F),
                    PartPose.offsetAndRotation(1.0F, 22.0F, i - 1, 0.0F, 0.0F, 0.7F));
            root.addOrReplaceChild("leg_r" + i, CubeListBuilder.create().texOffs(16, 2)
                    .addBox(-3.0F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F),
                    PartPose.offsetAndRotation(-1.0F, 22.0F, i - 1, 0.0F, 0.0F, -0.7F));
        }
        // 32 by 16 must match the texture size, or the texOffs regions map to the wrong pixels.
        return LayerDefinition.create(mesh, 32, 16);
    }

    @Override
    public void setupAnim(MoCAnt entity, float swing, float amount, float age, float yaw, float pitch) {
        // Uses the quadruped models' shared age scaling on the whole root before the parts are
        // posed.
        MoCQuadrupedModel.scaleByAge(modelRoot, entity);
        // Yaw and pitch arrive in degrees and are converted for the head.
        head.yRot = yaw * Mth.DEG_TO_RAD;
        head.xRot = pitch * Mth.DEG_TO_RAD;
        for (int i = 0; i < 3; i++) {
            // Tripod gait. +yRot moves a left leg forward but a right leg back, so one value serves both.
            float walk = Mth.cos(swing * 1.3324F + (i == 1 ? Mth.PI : 0)) * 0.5F * amount;
            // Fan is 0.4 for the front legs, 0 for the middle and -0.4 for the back, so the legs
            // spread apart when standing still.
            float fan = (1 - i) * 0.4F;
            legsL[i].yRot = fan + walk;
            legsR[i].yRot = -fan + walk;
        }
    }
}
