/*
 * Builds and poses the cricket's client model. createBodyLayer lays out a head with two flat
 * antennae, a body, two walking legs per side and a pair of long hind legs, all on a 32x16
 * texture. The constructor keeps the head and the four walking legs. Their names must match those
 * used in createBodyLayer. Each frame, setupAnim scales the root, turns the head to the view
 * angles and swings the walking legs about y. The hind legs are never fetched, so they always keep
 * their bind pitch.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCCricket;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/** Cricket model: head with antennae, body, legs {@code leg_l0..1}, {@code leg_r0..1}, jumping legs (atlas 32x16). */
public class MoCCricketModel extends HierarchicalModel<MoCCricket> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("cricket"), "main");
    private final ModelPart modelRoot;
    private final ModelPart head;
    /**
     * Two legs per side; index 0 is the front leg, matching "leg_l0".
     */
    private final ModelPart[] legsL = new ModelPart[2];
    private final ModelPart[] legsR = new ModelPart[2];

    public MoCCricketModel(ModelPart root) {
        this.modelRoot = root;
        this.head = root.getChild("head");
        for (int i = 0; i < 2; i++) {
            this.legsL[i] = root.getChild("leg_l" + i);
            this.legsR[i] = root.getChild("leg_r" + i);
        }
    }

    public ModelPart root() { return modelRoot; }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-1.0F, -1.0F, -2.0F, 2.0F, 2.0F, 2.0F)
                .texOffs(8, 0).addBox(-0.5F, -1.0F, -5.0F, 0.0F, 1.0F, 3.0F)
                .addBox(0.5F, -1.0F, -5.0F, 0.0F, 1.0F, 3.0F),
                PartPose.offset(0.0F, 21.5F, -2.0F));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 4)
                .addBox(-1.0F, -1.0F, -2.0F, 2.0F, 2.0F, 5.0F),
                PartPose.offset(0.0F, 21.5F, 0.0F));
        for (int i = 0; i < 2; i++) {
            // The z offset i - 1.5 puts the front leg at -1.5 and the rear leg at -0.5. The 0.6
            // rad z tilt is mirrored on the right side.
            root.addOrReplaceChild("leg_l" + i, CubeListBuilder.create().texOffs(16, 0)
                    .addBox(0.0F, -0.5F, -0.5F, 2.5F, 1.0F, 1.0F),
                    PartPose.offsetAndRotation(1.0F, 22.5F, i - 1.5F, 0.0F, 0.0F, 0.6F));
            root.addOrReplaceChild("leg_r" + i, CubeListBuilder.create().texOffs(16, 2)
                    .addBox(-2.5F, -0.5F, -0.5F, 2.5F, 1.0F, 1.0F),
                    PartPose.offsetAndRotation(-1.0F, 22.5F, i - 1.5F, 0.0F, 0.0F, -0.6F));
        }
        // Fixed 0.5 rad pitch. This part and hind_leg_r have no field and are never posed in
        // setupAnim.
        root.addOrReplaceChild("hind_leg_l", CubeListBuilder.create().texOffs(16, 4)
                .addBox(0.0F, -0.5F, -0.5F, 1.0F, 1.0F, 5.0F),
                PartPose.offsetAndRotation(1.0F, 23.0F, -0.5F, 0.5F, 0.0F, 0.0F));
        root.addOrReplaceChild("hind_leg_r", CubeListBuilder.create().texOffs(16, 10)
                .addBox(-1.0F, -0.5F, -0.5F, 1.0F, 1.0F, 5.0F),
                PartPose.offsetAndRotation(-1.0F, 23.0F, -0.5F, 0.5F, 0.0F, 0.0F));
        return LayerDefinition.create(mesh, 32, 16);
    }

    @Override
    public void setupAnim(MoCCricket entity, float swing, float amount, float age, float yaw, float pitch) {
        MoCQuadrupedModel.scaleByAge(modelRoot, entity);
        // Yaw and pitch arrive in degrees; part rotations are in radians.
        head.yRot = yaw * Mth.DEG_TO_RAD;
        head.xRot = pitch * Mth.DEG_TO_RAD;
        for (int i = 0; i < 2; i++) {
            // +yRot moves a left leg forward but a right leg back, so one value serves both sides.
            float walk = Mth.cos(swing * 1.3324F + i * Mth.PI) * 0.5F * amount;
            // Only the front leg (i = 0) is splayed, by 0.4 rad; the rear leg gets 0.
            float fan = (1 - i) * 0.4F;
            // At swing 0 and amount 1, the front leg has walk 0.5, giving left 0.9 and right 0.1.
            // The rear leg has walk cos(PI) * 0.5 = -0.5 on both sides. At amount 0 only the front
            // splay remains.
            legsL[i].yRot = fan + walk;
            legsR[i].yRot = -fan + walk;
        }
    }
}
