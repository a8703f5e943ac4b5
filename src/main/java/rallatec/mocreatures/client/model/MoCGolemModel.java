/*
 * Defines and animates the golem's client model. createBodyLayer builds a rotated head and chest
 * cube plus cube-less anchors b0..b22 on a 128x128 texture. The constructor fetches those parts by
 * name from the baked root, and setupAnim rewrites their rotations every frame from walk swing,
 * age, head yaw and throwCounter. Anchors are reached by index through slot, so MoCGolem.SLOTS
 * must not exceed the 23 anchors built here, and setupAnim needs it to be at least 21.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCGolem;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * Golem model: a head, a chest and 23 bone anchors ({@code b0..b22}) exposed through {@link #slot(int)}
 * (texture atlas 128x128).
 */
public class MoCGolemModel extends HierarchicalModel<MoCGolem> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("golem"), "main");

    /** Cube offsets, one entry per bone slot. */
    public static final float[][] CUBE_OFFSETS = {
        {-4f, 3f, -4f},
        {-4f, 3f, -4f},
        {-4f, 3f, -4f},
        {-4f, 3f, -4f},
        {-7f, -14f, -1f},
        {-4f, 3f, -4f},
        {-4f, 3f, -4f},
        {-4f, 3f, -4f},
        {-4f, 3f, -4f},
        {0f, -2f, -4f},
        {2f, 4f, -4f},
        {4.5f, 11f, -4f},
        {-8f, -2f, -4f},
        {-10f, 4f, -4f},
        {-12.5f, 11f, -4f},
        {-3.5f, 0f, -4f},
        {-4f, 6f, -7f},
        {-3.5f, 12f, -5f},
        {-4.5f, 0f, -4f},
        {-4f, 6f, -7f},
        {-4.5f, 12f, -5f},
        {0f, -4f, -8f},
        {-4f, -4f, -4f},
    };

    private final ModelPart modelRoot;
    private final ModelPart head;
    private final ModelPart chest;
    /**
     * Indexed by bone number, so slots[i] holds part "b"+i, and its length comes from
     * MoCGolem.SLOTS rather than from the 23 built below.
     */
    private final ModelPart[] slots = new ModelPart[MoCGolem.SLOTS];

    public MoCGolemModel(ModelPart root) {
        this.modelRoot = root;
        this.head = root.getChild("head");
        this.chest = root.getChild("chest");
        for (int i = 0; i < MoCGolem.SLOTS; i++) {
            // getChild fails for any name createBodyLayer did not add, so a SLOTS above 23 breaks
            // construction here.
            this.slots[i] = root.getChild("b" + i);
        }
    }

    public ModelPart root() { return modelRoot; }
    /**
     * There is no bounds check, so an i outside 0..SLOTS-1 throws ArrayIndexOutOfBoundsException.
     */
    public ModelPart slot(int i) { return slots[i]; }

    private static PartDefinition bone(PartDefinition root, String name, PartPose pose) {
        // addOrReplaceChild means a repeated name silently replaces the earlier anchor instead of
        // adding a second one.
        return root.addOrReplaceChild(name, CubeListBuilder.create(), pose);
    }

    /** Builds the head and chest cubes plus the 23 empty bone anchors. */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Head and chest are both 8x8x8 cubes centred on their pivots and yawed 45° (0.7853982
        // rad), with the head 7 units above the chest pivot.
        root.addOrReplaceChild("head",
            CubeListBuilder.create().texOffs(96, 64)
                .addBox(-4f, -4f, -4f, 8f, 8f, 8f),
            PartPose.offsetAndRotation(0f, -10f, 0f, 0f, 0.7853982f, 0f));

        root.addOrReplaceChild("chest",
            CubeListBuilder.create().texOffs(96, 96)
                .addBox(-4f, -4f, -4f, 8f, 8f, 8f),
            PartPose.offsetAndRotation(0f, -3f, -4f, 0f, 0.7853982f, 0f));

        // b0..b22 carry no cubes; they only hold a pose
        bone(root, "b0", PartPose.offsetAndRotation(0f, -3f, 0f, -1.6929693f, -0.6981317f, 0f));
        // b0..b3 share one pivot, and b2/b3 mirror b0/b1 by negating the yaw; b5..b8 repeat the
        // layout with positive pitch.
        bone(root, "b1", PartPose.offsetAndRotation(0f, -3f, 0f, -0.9599311f, -0.715585f, 0f));
        bone(root, "b2", PartPose.offsetAndRotation(0f, -3f, 0f, -1.6929693f, 0.6981317f, 0f));
        bone(root, "b3", PartPose.offsetAndRotation(0f, -3f, 0f, -0.9599311f, 0.715585f, 0f));
        bone(root, "b4", PartPose.offsetAndRotation(0f, 6f, 3f, 0f, 0.7853982f, 0f));

        bone(root, "b5", PartPose.offsetAndRotation(0f, -3f, 0f, 1.919862f, 0.6981317f, 0f));
        bone(root, "b6", PartPose.offsetAndRotation(0f, -3f, 0f, 1.183003f, 0.6981317f, 0f));
        bone(root, "b7", PartPose.offsetAndRotation(0f, -3f, 0f, 1.919862f, -0.6981317f, 0f));
        bone(root, "b8", PartPose.offsetAndRotation(0f, -3f, 0f, 1.183003f, -0.6981317f, 0f));
        // b9..b11 pivot at x=8 and b12..b14 mirror them at x=-8 with opposite roll, and setupAnim
        // later replaces these rolls with the same bind values plus the wobble.
        bone(root, "b9", PartPose.offsetAndRotation(8f, -3f, 0f, 0f, 0f, -0.6981317f));
        bone(root, "b10", PartPose.offsetAndRotation(8f, -3f, 0f, 0f, 0f, -0.2094395f));

        bone(root, "b11", PartPose.offset(8f, -3f, 0f));

        bone(root, "b12", PartPose.offsetAndRotation(-8f, -3f, 0f, 0f, 0f, 0.6981317f));
        bone(root, "b13", PartPose.offsetAndRotation(-8f, -3f, 0f, 0f, 0f, 0.2094395f));
        bone(root, "b14", PartPose.offset(-8f, -3f, 0f));

        // Legs b15..b17 pivot at x=5 and b18..b20 at x=-5, and only the first of each group has
        // the -0.349 rad (-20°) bind pitch.
        bone(root, "b15", PartPose.offsetAndRotation(5f, 4f, 0f, -0.3490659f, 0f, 0f));
        bone(root, "b16", PartPose.offset(5f, 4f, 0f));
        bone(root, "b17", PartPose.offset(5f, 4f, 0f));
        bone(root, "b18", PartPose.offsetAndRotation(-5f, 4f, 0f, -0.3490659f, 0f, 0f));
        bone(root, "b19", PartPose.offset(-5f, 4f, 0f));
        bone(root, "b20", PartPose.offset(-5f, 4f, 0f));

        bone(root, "b21", PartPose.offsetAndRotation(0f, 6f, 3f, 0f, 0.7853982f, 0f));
        bone(root, "b22", PartPose.offsetAndRotation(0f, 6f, 3f, -0.7435722f, 0f, 0f));

        // An 8-unit cube uses a 32x16 texture region, so texOffs u=96 reaches exactly the 128
        // edge; the chest region spans v 96..112.
        return LayerDefinition.create(mesh, 128, 128);
    }

    /** Per-frame animation: head yaw, leg walk swing ({@code b15..b20}) and arm swing with an idle
     *  wobble ({@code b9..b14}), arms raised while the golem is throwing. */
    @Override
    public void setupAnim(MoCGolem entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                          float netHeadYaw, float headPitch) {
        // The +π makes rLeg the negative of lLeg. For example, limbSwing 0 and amount 1 give lLeg
        // 1.2 and rLeg -1.2, while amount 0 (standing) zeroes both.
        float rLeg = Mth.cos(limbSwing * 0.6662f + (float) Math.PI) * 1.2f * limbSwingAmount;
        float lLeg = Mth.cos(limbSwing * 0.6662f) * 1.2f * limbSwingAmount;
        // The wobble runs on age alone: rArmZ spans 0..0.1, lArmZ is always its negative, and the
        // period is 2π/0.09, about 70 ticks.
        float rArmZ = -Mth.cos(ageInTicks * 0.09f) * 0.05f + 0.05f;
        float lArmZ = Mth.cos(ageInTicks * 0.09f) * 0.05f - 0.05f;

        // head yaw follows netHeadYaw on top of the 45° bind
        head.yRot = (45f + netHeadYaw) * Mth.DEG_TO_RAD;
        // chest yaw stays at its bind value
        chest.yRot = 0.7853982f;

        // legs: animate xRot for the walk swing
        slots[15].xRot = -0.34906584f + lLeg;
        // Assigning xRot replaces the bind pose, which is why b15 and b18 add their -0.349 rad
        // back, while b16/b17/b19/b20 have no bind pitch to keep.
        slots[16].xRot = lLeg;
        slots[17].xRot = lLeg;
        slots[18].xRot = -0.34906584f + rLeg;
        slots[19].xRot = rLeg;
        slots[20].xRot = rLeg;

        // arms: idle Z wobble, walk swing on X, raised while throwing (throwCounter > 25)
        boolean overhead = entity.throwCounter > 25;
        // -1.2 rad (about -69°) raises all six arm bones forward together. It only applies while
        // throwCounter is above 25.
        float armRaise = overhead ? -1.2f : 0f;
        // The arms at x=-8 follow lLeg, which drives the x=+5 leg, so each arm swings against the
        // leg on its own side. While throwing with lLeg 0.5, b12 gets xRot -0.7.
        slots[12].xRot = lLeg + armRaise;
        // The bind roll is added back (0.698, 0.209, then 0 for b14) so the wobble moves around
        // the createBodyLayer pose instead of replacing it.
        slots[12].zRot = rArmZ + 0.6981317f;
        slots[13].xRot = lLeg + armRaise;
        slots[13].zRot = rArmZ + 0.20943952f;
        slots[14].zRot = rArmZ;
        slots[14].xRot = lLeg + armRaise;

        // This mirrors the other arm: bind rolls are negated and lArmZ is used, so both arms' roll
        // magnitudes grow and shrink together.
        slots[9].xRot = rLeg + armRaise;
        slots[10].xRot = rLeg + armRaise;
        slots[9].zRot = -0.6981317f + lArmZ;
        slots[10].zRot = -0.20943952f + lArmZ;
        slots[11].zRot = lArmZ;
        slots[11].xRot = rLeg + armRaise;
    }
}
