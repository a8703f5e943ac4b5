package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCWyvern;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Wyvern model: body, neck, head with snout, tail, two wings and legs {@code leg0..leg3} (texture atlas 128x64). */
public class MoCWyvernModel extends MoCQuadrupedModel<MoCWyvern> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("wyvern"), "main");
    private final ModelPart wingLeft, wingRight;

    public MoCWyvernModel(ModelPart root) {
        super(root, false);
        wingLeft = root.getChild("wing_left");
        wingRight = root.getChild("wing_right");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-5, -5, -8, 10, 10, 16),
                PartPose.offset(0, 12, 0));
        // The neck rises forward to (0, 4.5, -13.5), where the head pivots.
        root.addOrReplaceChild("neck", CubeListBuilder.create().texOffs(52, 0).addBox(-2, -2, -8, 4, 4, 8),
                PartPose.offsetAndRotation(0, 9, -7, -0.6F, 0, 0));
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(76, 0).addBox(-3, -3, -7, 6, 6, 7)
                .texOffs(102, 0).addBox(-2, -1, -11, 4, 3, 4), PartPose.offset(0, 4.5F, -13.5F));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 26).addBox(-2.5F, -2.5F, 0, 5, 5, 16),
                PartPose.offsetAndRotation(0, 12, 8, -0.2F, 0, 0));
        root.addOrReplaceChild("wing_left", CubeListBuilder.create().texOffs(0, 47).addBox(0, -1, -6, 18, 1, 14),
                PartPose.offset(5, 8, -2));
        root.addOrReplaceChild("wing_right", CubeListBuilder.create().texOffs(64, 47).addBox(-18, -1, -6, 18, 1, 14),
                PartPose.offset(-5, 8, -2));
        for (int i = 0; i < 4; i++) {
            CubeListBuilder leg = i < 2 ? CubeListBuilder.create().texOffs(58, 26).addBox(-1.5F, 0, -1.5F, 3, 7, 3)
                    : CubeListBuilder.create().texOffs(42, 26).addBox(-2, 0, -2, 4, 7, 4);
            root.addOrReplaceChild("leg" + i, leg, PartPose.offset(i % 2 == 0 ? 4 : -4, 17, i < 2 ? -5 : 4));
        }
        return LayerDefinition.create(mesh, 128, 64);
    }

    @Override
    public void setupAnim(MoCWyvern entity, float swing, float amount, float age, float yaw, float pitch) {
        super.setupAnim(entity, swing, amount, age, yaw, pitch);
        flyWings(wingLeft, wingRight, !entity.onGround(), age, 0.4F, 0.7F);
    }
}
