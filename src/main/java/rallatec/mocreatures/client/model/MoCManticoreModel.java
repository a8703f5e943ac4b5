package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.MoCEntityAnimal;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Manticore model (wild and pet): body, head, legs {@code leg0..leg3}, two wings, tail and sting (atlas 128x64). */
public class MoCManticoreModel<T extends MoCEntityAnimal> extends MoCQuadrupedModel<T> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("manticore"), "main");
    private final ModelPart wingLeft, wingRight;

    public MoCManticoreModel(ModelPart root) {
        super(root, false);
        wingLeft = root.getChild("wing_left");
        wingRight = root.getChild("wing_right");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-5, -4, -9, 10, 8, 18),
                PartPose.offset(0, 12, 0));
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(56, 0).addBox(-4, -4, -6, 8, 8, 6)
                .texOffs(84, 0).addBox(-2, 0, -8, 4, 3, 2), PartPose.offset(0, 9, -9));
        // The sting sits at the tail tip (0, 4, 15), pointing forward and down over the back.
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(56, 14).addBox(-1.5F, -1.5F, 0, 3, 3, 8),
                PartPose.offsetAndRotation(0, 9, 9, 0.7F, 0, 0));
        root.addOrReplaceChild("sting", CubeListBuilder.create().texOffs(84, 14).addBox(-1, -1, -4, 2, 2, 4),
                PartPose.offsetAndRotation(0, 4, 15, 0.5F, 0, 0));
        root.addOrReplaceChild("wing_left", CubeListBuilder.create().texOffs(0, 41).addBox(0, -0.5F, -5, 14, 1, 10),
                PartPose.offset(5, 9, -2));
        root.addOrReplaceChild("wing_right", CubeListBuilder.create().texOffs(48, 41).addBox(-14, -0.5F, -5, 14, 1, 10),
                PartPose.offset(-5, 9, -2));
        addLegs(root, false, CubeListBuilder.create().texOffs(0, 28).addBox(-2, 0, -2, 4, 8, 4), 3, 16, -6, 6);
        return LayerDefinition.create(mesh, 128, 64);
    }

    @Override
    public void setupAnim(T entity, float swing, float amount, float age, float yaw, float pitch) {
        super.setupAnim(entity, swing, amount, age, yaw, pitch);
        flyWings(wingLeft, wingRight, !entity.onGround(), age, 0.5F, 0.6F);
    }
}
