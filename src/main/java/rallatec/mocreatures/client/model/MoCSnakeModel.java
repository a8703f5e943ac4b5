/*
 * Builds and animates a snake mesh of 40 box segments laid along z, plus head, jaws, tongue, a
 * rattle and ten hood boxes. createBodyLayer bakes each part at its resting pose. Each frame,
 * setupAnim rewrites the position of every segment from that rest pose plus offsets, so no offset
 * carries over between frames. The segment loop must run first, because the hood boxes copy
 * body[1..5], the rattle copies body[39] and the head group copies body[0], all using this frame's
 * values. Entity state picks which offsets apply: age, variant, climbing, nearness to a player,
 * riding, resting, and the mouth and tongue timers.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCSnake;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * Snake model: a chain of {@value #SEGMENTS} body parts, thinner towards both
 * ends, swayed sideways by a main sine mixed with a slower disturbance sine.
 * Variant 6 shows a hood of wing parts and variant 7 a rattle tail.
 */
public class MoCSnakeModel extends HierarchicalModel<MoCSnake> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("snake"), "main");

    /**
     * Segment count; it is also the divisor in segmentFactor and fixes the last index, 39, that
     * the rattle follows.
     */
    private static final int SEGMENTS = 40;
    /**
     * Spacing between segment origins along z; negative so lower indices lie towards -z, the head
     * end: body0 at -32, body20 at 0, body39 at 30.4.
     */
    private static final float SEP = -1.6F;

    private final ModelPart modelRoot;
    private final ModelPart[] body = new ModelPart[SEGMENTS];
    private final ModelPart head;
    private final ModelPart nose;
    private final ModelPart noseLower;
    private final ModelPart tongue;
    private final ModelPart tail;
    private final ModelPart[] wingsL = new ModelPart[5];
    private final ModelPart[] wingsR = new ModelPart[5];

    /**
     * Parts are fetched by the exact names createBodyLayer gives them, so renaming one there needs
     * the same change here.
     */
    public MoCSnakeModel(ModelPart root) {
        this.modelRoot = root;
        for (int i = 0; i < SEGMENTS; i++) {
            this.body[i] = root.getChild("body" + i);
        }
        this.head = root.getChild("head");
        this.nose = root.getChild("nose");
        this.noseLower = root.getChild("nose_lower");
        this.tongue = root.getChild("tongue");
        this.tail = root.getChild("tail");
        for (int i = 0; i < 5; i++) {
            this.wingsL[i] = root.getChild("wing" + (i + 1) + "l");
            this.wingsR[i] = root.getChild("wing" + (i + 1) + "r");
        }
    }

    @Override
    public ModelPart root() {
        return this.modelRoot;
    }

    /**
     * Cube inflation per segment, negative to thin both ends. With fraction = (i + 1) / 40: i 0..3
     * give -0.2, i 4..8 give -0.15, i 9..28 give 0, i 29..33 give -0.15 and i 34..39 give -0.2.
     */
    private static float segmentFactor(int i) {
        float fraction = (i + 1.0F) / SEGMENTS;
        if (fraction < 0.125F) {
            return -0.2F;
        } else if (fraction < 0.25F) {
            return -0.15F;
        } else if (fraction >= 0.75F) {
            return fraction < 0.875F ? -0.15F : -0.2F;
        } else {
            return 0.0F;
        }
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        for (int i = 0; i < SEGMENTS; i++) {
            float restZ = (20 - i) * SEP;
            // Even segments take texture row v=0 and odd ones v=4, giving alternating bands down
            // the body.
            int v = (i % 2 == 0) ? 0 : 4;
            root.addOrReplaceChild("body" + i,
                    CubeListBuilder.create().texOffs(8, v)
                            .addBox(-1.0F, -0.5F, 0.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(segmentFactor(i))),
                    PartPose.offset(0.0F, 23.0F, restZ));
        }

        float headZ = -32.0F; // head sits at body0's position, 20*SEP
        root.addOrReplaceChild("head",
                CubeListBuilder.create().texOffs(0, 0).addBox(-1.0F, -0.5F, -2.0F, 2.0F, 2.0F, 2.0F),
                PartPose.offset(0.0F, 23.0F, headZ));
        root.addOrReplaceChild("nose",
                CubeListBuilder.create().texOffs(16, 0).addBox(-0.5F, -0.3F, -4.0F, 1.0F, 1.0F, 2.0F),
                PartPose.offset(0.0F, 23.0F, headZ));
        root.addOrReplaceChild("nose_lower",
                CubeListBuilder.create().texOffs(22, 0).addBox(-0.5F, 0.3F, -4.0F, 1.0F, 1.0F, 2.0F),
                PartPose.offset(0.0F, 23.0F, headZ));
        root.addOrReplaceChild("tongue",
                CubeListBuilder.create().texOffs(28, 0).addBox(-0.5F, 0.25F, -4.0F, 1.0F, 0.0F, 3.0F),
                PartPose.offset(0.0F, 23.0F, headZ));
        root.addOrReplaceChild("tail",
                CubeListBuilder.create().texOffs(36, 0).addBox(-0.5F, 0.5F, -1.0F, 1.0F, 1.0F, 5.0F),
                PartPose.offset(0.0F, 23.0F, 30.4F)); // body39's position, -19*SEP

        // Wing rows: 5 (boxX, texU, texV) triples; wing i sits next to body[i+1].
        float[][] wl = {{0, 8, 4}, {0.5F, 8, 4}, {1, 16, 4}, {0.5F, 16, 8}, {0, 16, 8}};
        // Left boxes span x 0..2 out to 1..3 and right ones mirror them from -2..0 out to -3..-1,
        // so the hood flares widest at the third wing.
        float[][] wr = {{-2, 8, 4}, {-2.5F, 8, 4}, {-3, 16, 4}, {-2.5F, 16, 8}, {-2, 16, 8}};
        for (int i = 0; i < 5; i++) {
            // Same z as body[i+1] at rest, e.g. wing1 at 19 * -1.6 = -30.4.
            float z = (20 - (i + 1)) * SEP;
            root.addOrReplaceChild("wing" + (i + 1) + "l",
                    CubeListBuilder.create().texOffs((int) wl[i][1], (int) wl[i][2])
                            .addBox(wl[i][0], -0.5F, 0.0F, 2.0F, 2.0F, 2.0F),
                    PartPose.offset(0.0F, 23.0F, z));
            root.addOrReplaceChild("wing" + (i + 1) + "r",
                    CubeListBuilder.create().texOffs((int) wr[i][1], (int) wr[i][2])
                            .addBox(wr[i][0], -0.5F, 0.0F, 2.0F, 2.0F, 2.0F),
                    PartPose.offset(0.0F, 23.0F, z));
        }

        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(MoCSnake entity, float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch) {
        // Unlisted variants keep 1.0; combined with age below, so age 100 on variant 8 gives scale
        // 1.5 and age 50 on a default variant gives 0.5.
        float variantScale;
        switch (entity.getVariant()) {
        case 1, 2 -> variantScale = 0.8F;
        case 5 -> variantScale = 0.6F;
        case 6 -> variantScale = 1.1F;
        case 7 -> variantScale = 0.9F;
        case 8 -> variantScale = 1.5F;
        default -> variantScale = 1.0F;
        }
        // scale with age and variant, keeping the body on the ground
        float scale = entity.getMoCAge() * 0.01F * variantScale;
        this.modelRoot.xScale = scale;
        this.modelRoot.yScale = scale;
        this.modelRoot.zScale = scale;
        // Scaling pivots on the root origin, so shifting by 24*(1-scale) keeps the plane y = 24 in
        // place: at scale 0.5 that plane scales to 12 and the shift of 12 returns it to 24.
        this.modelRoot.y = 24.0F * (1.0F - scale);

        float pitch = headPitch * Mth.DEG_TO_RAD;
        float yaw = netHeadYaw * Mth.DEG_TO_RAD;
        // Nose, lower jaw and tongue get this pitch for now, but their xRot is overwritten at the
        // end by the mouth and tongue timers; the yaw set here stays.
        this.head.xRot = pitch;
        this.head.yRot = yaw;
        this.nose.xRot = pitch;
        this.nose.yRot = yaw;
        this.noseLower.xRot = pitch;
        this.noseLower.yRot = yaw;
        this.tongue.xRot = pitch;
        this.tongue.yRot = yaw;

        // Shares of the head's pitch and yaw copied into body[0..4]; yaw fades faster than pitch,
        // so a turned head bends the neck gradually.
        float[] pitchFollow = {0.95F, 0.9F, 0.85F, 0.8F, 0.75F};
        float[] yawFollow = {0.85F, 0.65F, 0.45F, 0.25F, 0.1F};

        // sway disturbance amount, re-rolled every 50 ticks; zero while a passenger
        int disturbance;
        if (entity.isPassenger()) {
            disturbance = 0;
        } else {
            // Integer division holds the seed for 50 ticks and the entity id makes snakes differ;
            // floorMod keeps the result in 0..9 even for a negative product, so the disturbance
            // amplitude is 0 to 0.45.
            int seed = entity.getId() * 31 + entity.tickCount / 50;
            seed ^= seed >>> 4;
            disturbance = (int) Math.floorMod(seed * 2654435761L, 10L);
        }
        // The phase comes from limbSwing, not ageInTicks, so the wave advances only as limbSwing
        // does.
        float t = limbSwing / 2.0F;
        float w = 1.5F;
        final float unit = 16.0F; // scale from offsets to model units
        final boolean resting = entity.isResting();
        final boolean climbing = entity.isClimbingWall();
        final boolean near = entity.isNearPlayer();
        final boolean picked = entity.isPassenger();
        final float swing = entity.bodyswing;
        final int variant = entity.getVariant();

        for (int i = 0; i < SEGMENTS; i++) {
            float swayShare = 1.0F;
            float dy = 0.0F;
            float dz = 0.0F;

            // ---- vertical offsets: raised front when climbing or near a player ----
            if (!resting) {
                // Front half rises: yOff runs from -1.6 at body0 to -0.08 at body19, so body0 gets
                // dy -0.53 and dz 1.92, about 8.5 units up and 30.7 towards the tail after scaling
                // by unit.
                if (climbing && i < 20) {
                    float yOff = (i - 20) * 0.08F;
                    dy = yOff / 3.0F;
                    dz = -yOff * 1.2F;
                } else if (near || picked) {
                    if (i < 13) {
                        float yOff = (i - 13) * 0.09F;
                        float zOff = (i - 13) * 0.065F;
                        dy = yOff / 1.5F;
                        dz = -zOff * swing;
                    }
                    // The first six segments do not sway; from body7 the share grows 0.075 per
                    // segment and is capped at 1 from body21.
                    if (i < 6) {
                        swayShare = 0.0F;
                    } else {
                        swayShare = Math.min(1.0F, (i - 7) / (30.0F / 2.25F));
                    }
                }
            }
            // Outside the resting check. yOff goes from 0.07 at body34 to 0.47 at body39, lifting
            // the tip about 5 units.
            if (variant == 7 && near && i > 33 && !picked) {
                float yOff = 0.55F + (i - SEGMENTS) * 0.08F;
                dy += -yOff / 1.5F;
            }
            // Also outside the resting check: segments past body20 hang down and forward, body39
            // by dy 1.01 and dz -1.52, about 16 and 24 units.
            if (picked && i > 20) {
                float yOff = (i - 20) * 0.08F;
                dy += yOff / 1.5F;
                dz += -yOff;
            }

            // ---- side sway: main sine minus a slower disturbance sine ----
            float sway = 0.5F * Mth.sin(w * t - 0.3F * i)
                    - (disturbance / 20.0F) * Mth.sin(0.8F * t - 0.2F * i);
            // Each segment lags 0.3 rad on the main wave and 0.2 on the slow one, so the curve
            // travels down the body; at full share the offset peaks at (0.5 + 0.45) * 16 = 15.2
            // units.
            sway *= swayShare;

            ModelPart seg = this.body[i];
            seg.x = sway * unit;
            seg.y = 23.0F + dy * unit;
            seg.z = (20 - i) * SEP + dz * unit;

            // Only body0..4 take head rotation; later segments' rotations are not touched here.
            if (i < 5) {
                seg.xRot = pitch * pitchFollow[i];
                seg.yRot = yaw * yawFollow[i];
            }
        }

        // ---- variant 6: hood along body[1..5] when near ----
        boolean hood = variant == 6 && near && !picked;
        // Visibility is set every frame so the hood hides again once the snake is no longer near;
        // each wing copies its segment's position and rotation to follow the sway.
        for (int i = 0; i < 5; i++) {
            ModelPart seg = this.body[i + 1];
            this.wingsL[i].visible = hood;
            this.wingsR[i].visible = hood;
            if (hood) {
                this.wingsL[i].x = seg.x;
                this.wingsL[i].y = seg.y;
                this.wingsL[i].z = seg.z;
                this.wingsL[i].xRot = seg.xRot;
                this.wingsL[i].yRot = seg.yRot;
                this.wingsR[i].x = seg.x;
                this.wingsR[i].y = seg.y;
                this.wingsR[i].z = seg.z;
                this.wingsR[i].xRot = seg.xRot;
                this.wingsR[i].yRot = seg.yRot;
            }
        }

        // ---- tail variant 7: rattler at body[39] ----
        this.tail.visible = variant == 7;
        if (this.tail.visible) {
            ModelPart last = this.body[SEGMENTS - 1];
            this.tail.x = last.x;
            this.tail.y = last.y;
            this.tail.z = last.z;
            // When near and not riding, the rattle stands between 70 and 110 degrees, shaking with
            // the cosine of ageInTicks*10 radians; otherwise it lies flat.
            this.tail.xRot = (near && !picked)
                    ? (90.0F + 20.0F * Mth.cos(ageInTicks * 10.0F)) * Mth.DEG_TO_RAD : 0.0F;
        }

        // ---- mouth/tongue timers pull nose+tongue pitch around the mean ----
        float mouth = entity.mouthCounter > 0
                ? Mth.sin(entity.mouthCounter * 0.25F * (float) Math.PI) * 0.4F : 0.0F;
        // Mouth opening peaks at 0.4 rad when mouthCounter is 2 (sine of pi/2); the tongue flick
        // stays within 1/40 rad either way.
        float flick = entity.tongueCounter > 0 ? Mth.cos(entity.tongueCounter * 1.0F) / 40.0F : 0.0F;
        // Upper and lower jaw move in opposite directions around the head pitch, opening the mouth
        // evenly.
        this.nose.xRot = pitch - mouth;
        this.noseLower.xRot = pitch + mouth;
        this.tongue.xRot = pitch + flick;
        // Hidden while the mouth animation runs, unless the tongue timer is running too.
        this.tongue.visible = entity.tongueCounter > 0 || mouth == 0.0F;

        // ---- whole head group follows body[0] position ----
        ModelPart seg0 = this.body[0];
        // Runs after the segment loop so the head group takes body0's position from this frame;
        // the rotations set earlier stay.
        for (ModelPart part : new ModelPart[] {this.head, this.nose, this.noseLower, this.tongue}) {
            part.x = seg0.x;
            part.y = seg0.y;
            part.z = seg0.z;
        }
    }
}
