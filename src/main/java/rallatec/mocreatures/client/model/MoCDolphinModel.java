/*
 * Builds and poses the dolphin's client model on a 64x64 texture. createBodyLayer lays out a head
 * with beak, a body carrying the dorsal fin, a tail ending in a flat fluke, and two side flippers.
 * The constructor keeps the head and tail, the only parts setupAnim moves. Each frame the root is
 * scaled, the head follows the view angles, and the tail beats up and down with walk speed. The
 * body and flippers stay in their bind pose.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCDolphin;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/** Dolphin model: head with beak, body with dorsal fin, two flippers and a fluked tail (texture atlas 64x64). */
public class MoCDolphinModel extends HierarchicalModel<MoCDolphin> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("dolphin"), "main");
    private final ModelPart modelRoot;
    private final ModelPart head;
    private final ModelPart tail;

    public MoCDolphinModel(ModelPart root) {
        this.modelRoot = root;
        this.head = root.getChild("head");
        this.tail = root.getChild("tail");
    }

    public ModelPart root() { return modelRoot; }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The pivot at z -6 is the body's front face, since the body box runs from -6 to 5. The
        // beak box extends 3 units past the head.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-2.5F, -2.5F, -3.0F, 5.0F, 5.0F, 3.0F)
                .texOffs(16, 0).addBox(-1.0F, 0.0F, -6.0F, 2.0F, 2.0F, 3.0F), PartPose.offset(0.0F, 20.0F, -6.0F));
        // The second box is the dorsal fin. It spans y -6 to -3, so it sits directly on the body's
        // top face at -3.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 8)
                .addBox(-3.0F, -3.0F, -6.0F, 6.0F, 6.0F, 11.0F)
                .texOffs(26, 0).addBox(-0.5F, -6.0F, -1.0F, 1.0F, 3.0F, 3.0F), PartPose.offset(0.0F, 20.0F, 0.0F));
        // The pivot at z 5 is the body's back face. The 8-wide fluke lies at z 4 to 7 in tail
        // space, so it pitches together with the tail stock.
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 25)
                .addBox(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 5.0F)
                .texOffs(16, 25).addBox(-4.0F, -0.5F, 4.0F, 8.0F, 1.0F, 3.0F), PartPose.offset(0.0F, 20.0F, 5.0F));
        // Flippers are tilted 0.5 rad and mirrored on the right. No field holds them, so they are
        // never animated.
        root.addOrReplaceChild("fin_l", CubeListBuilder.create().texOffs(34, 8)
                .addBox(0.0F, -0.5F, -1.0F, 4.0F, 1.0F, 3.0F),
                PartPose.offsetAndRotation(3.0F, 22.0F, -3.0F, 0.0F, 0.0F, 0.5F));
        root.addOrReplaceChild("fin_r", CubeListBuilder.create().texOffs(34, 12)
                .addBox(-4.0F, -0.5F, -1.0F, 4.0F, 1.0F, 3.0F),
                PartPose.offsetAndRotation(-3.0F, 22.0F, -3.0F, 0.0F, 0.0F, -0.5F));
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(MoCDolphin entity, float swing, float amount, float age, float yaw, float pitch) {
        MoCQuadrupedModel.scaleByAge(modelRoot, entity);
        // Degrees to radians, as the parts expect.
        head.yRot = yaw * Mth.DEG_TO_RAD;
        head.xRot = pitch * Mth.DEG_TO_RAD;
        // The tail uses xRot, so the beat is vertical and reaches 0.6 rad at full amount. At swing
        // 0 and amount 1 it is 0.6; at amount 0 it lies flat. One full beat takes about 9.43 units
        // of swing (2π / 0.6662).
        tail.xRot = Mth.cos(swing * 0.6662F) * 0.6F * amount;
    }
}
