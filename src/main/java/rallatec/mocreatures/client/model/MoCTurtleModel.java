package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCTurtle;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Turtle model: shell, head, tail and legs {@code leg0..leg3}, all but the shell hidden in hiding (atlas 64x32). */
public class MoCTurtleModel extends MoCQuadrupedModel<MoCTurtle> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("turtle"), "main");
    private final ModelPart tail;

    public MoCTurtleModel(ModelPart root) {
        super(root, false);
        tail = root.getChild("tail");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        var root = mesh.getRoot();
        root.addOrReplaceChild("shell", CubeListBuilder.create().texOffs(0, 0).addBox(-4.5F, -3.5F, -5, 9, 4, 10)
                .texOffs(0, 14).addBox(-4, 0.5F, -4.5F, 8, 1, 9), PartPose.offset(0, 21, 0));
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(38, 0).addBox(-1.5F, -1.5F, -4, 3, 3, 4),
                PartPose.offset(0, 21, -5));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(46, 7).addBox(-0.5F, -0.5F, 0, 1, 1, 2),
                PartPose.offset(0, 21.5F, 5));
        addLegs(root, false, CubeListBuilder.create().texOffs(38, 7).addBox(-1, 0, -1, 2, 2, 2), 3.5F, 22, -3.5F, 3.5F);
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(MoCTurtle entity, float swing, float amount, float age, float yaw, float pitch) {
        super.setupAnim(entity, swing, amount, age, yaw, pitch);
        boolean out = !entity.isHiding();
        head.visible = out;
        tail.visible = out;
        for (ModelPart leg : legs) {
            leg.visible = out;
        }
    }
}
