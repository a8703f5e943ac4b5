/*
 * Shared base for two-legged models: it finds the head, the two legs and, optionally, two arms by
 * name, and poses them each frame. Subclasses build their mesh with the static helpers addLimbs or
 * createHumanLayer, or by hand, and pass part-name suffixes to the constructor. setupAnim applies
 * age scaling, head turn and an opposed leg swing with the arms swinging against the legs;
 * stepAndFlap adds wing beats for birds and is meant to run after it.
 */
package rallatec.mocreatures.client.model;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/** Base of the two-legged models: a turning {@code head}, walking legs and, if armed, arms swinging against them. */
public abstract class MoCBipedModel<E extends Entity> extends HierarchicalModel<E> {

    /**
     * Root of the baked model; exposed through root() for rendering.
     */
    protected final ModelPart modelRoot;
    protected final ModelPart head;
    /**
     * Index 0 is the leg with the left suffix, index 1 the one with the right suffix.
     */
    protected final ModelPart[] legs = new ModelPart[2];
    /**
     * Has length 0 for unarmed models, so the arm loop in setupAnim does nothing for them.
     */
    private final ModelPart[] arms;

    /** The legs are {@code leg<left>, leg<right>} and, if armed, the arms {@code arm<left>, arm<right>}. */
    protected MoCBipedModel(ModelPart root, boolean armed, String left, String right) {
        this.modelRoot = root;
        this.head = root.getChild("head");
        // getChild is called for arms only when armed, so unarmed meshes need no arm parts.
        this.arms = new ModelPart[armed ? 2 : 0];
        for (int i = 0; i < 2; i++) {
            String side = i == 0 ? left : right;
            // With suffixes "_l" and "_r" the names are leg_l and leg_r; with "0" and "1" they
            // match addLimbs.
            this.legs[i] = root.getChild("leg" + side);
            if (armed) {
                this.arms[i] = root.getChild("arm" + side);
            }
        }
    }

    /**
     * Used for rendering and by the age scaling.
     */
    public ModelPart root() { return modelRoot; }

    /** Adds {@code arm0, leg0} at +x, then {@code arm1, leg1} mirrored. */
    protected static void addLimbs(PartDefinition root, CubeListBuilder arm, float armX, float armY,
                                   CubeListBuilder leg, float legX, float legY) {
        for (int i = 0; i < 2; i++) {
            // Side is 1 for index 0 and -1 for index 1, which mirrors each pair about x 0.
            float side = i == 0 ? 1 : -1;
            // Arms and legs pivot at z 0; only x and y come from the arguments.
            root.addOrReplaceChild("arm" + i, arm, PartPose.offset(side * armX, armY, 0.0F));
            root.addOrReplaceChild("leg" + i, leg, PartPose.offset(side * legX, legY, 0.0F));
        }
    }

    /** The plain human shape: head, body, and arms and legs {@code limb} pixels thick, arms at ±armX (atlas 64x32). */
    protected static LayerDefinition createHumanLayer(float limb, float armX) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F),
                PartPose.ZERO);
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(16, 16)
                .addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F),
                PartPose.ZERO);
        // Half the thickness centres each limb box on its pivot: limb 4 gives -2 to 2.
        float half = limb / 2;
        // Arm boxes start 2 above their pivot at y 2, so the shoulder pivot sits inside the arm;
        // legs pivot at x ±2, y 12, the bottom of the 12-high body.
        addLimbs(root, CubeListBuilder.create().texOffs(40, 16).addBox(-half, -2.0F, -half, limb, 12.0F, limb), armX, 2,
                CubeListBuilder.create().texOffs(0, 16).addBox(-half, 0.0F, -half, limb, 12.0F, limb), 2, 12);
        return LayerDefinition.create(mesh, 64, 32);
    }

    /** The birds' step and flight: the right leg half a cycle (π) after the left, the wings beating while flying. */
    protected void stepAndFlap(ModelPart wingL, ModelPart wingR, boolean flying, float swing, float amount, float age) {
        // Adding π gives the negation of leg 0's swing, half a cycle behind it.
        legs[1].xRot = Mth.cos(swing * 0.6662F + Mth.PI) * 1.4F * amount;
        // While flying the flap goes from 0 to 1.4 rad; on the ground it is 0, which folds the
        // wings.
        float flap = flying ? (Mth.cos(age * 1.5F) + 1) * 0.7F : 0;
        // Opposite signs on z make the wings rise together on both sides.
        wingL.zRot = -flap;
        wingR.zRot = flap;
    }

    @Override
    public void setupAnim(E entity, float swing, float amount, float age, float yaw, float pitch) {
        // Age scaling is applied before the parts are posed.
        MoCQuadrupedModel.scaleByAge(modelRoot, entity);
        head.yRot = yaw * Mth.DEG_TO_RAD;
        head.xRot = pitch * Mth.DEG_TO_RAD;
        // With amount 0, standing still, every leg and arm angle is 0.
        float walk = Mth.cos(swing * 0.6662F) * 1.4F * amount;
        legs[0].xRot = walk;
        legs[1].xRot = -walk;
        for (int i = 0; i < arms.length; i++) {
            // Arm 0 takes -walk, against leg 0, so each arm swings with the opposite leg.
            arms[i].xRot = i == 0 ? -walk : walk;
        }
    }
}
