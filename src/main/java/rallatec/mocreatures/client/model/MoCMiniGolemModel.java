/*
 * Supplies the mini golem mesh to MoCBipedModel, passing true with the strings "0" and "1". Head
 * and body are declared here, and the arms and legs come from addLimbs. There is no setupAnim
 * override, so all motion is inherited.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCMiniGolem;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Mini golem model: head, body, arms {@code arm0, arm1} and legs {@code leg0, leg1} (texture atlas 64x32). */
public class MoCMiniGolemModel extends MoCBipedModel<MoCMiniGolem> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("mini_golem"), "main");

    public MoCMiniGolemModel(ModelPart root) {
        super(root, true, "0", "1");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The head's box extends up 6 from y 11, which is the body's top face, since the body
        // spans 11 to 18.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(28, 0)
                .addBox(-3.0F, -6.0F, -3.0F, 6.0F, 6.0F, 6.0F),
                PartPose.offset(0.0F, 11.0F, 0.0F));
        // The body's pivot at y 14.5 with a half-height of 3.5 puts its lower face at 18.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-4.0F, -3.5F, -3.0F, 8.0F, 7.0F, 6.0F),
                PartPose.offset(0.0F, 14.5F, 0.0F));
        // The second cube list is 6 tall, and its 18 equals the body's lower face, so 18 + 6
        // reaches the ground at 24. The first list is 8 tall, given with 5 and 12.
        addLimbs(root, CubeListBuilder.create().texOffs(12, 14).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F), 5, 12,
                CubeListBuilder.create().texOffs(0, 14).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 6.0F, 3.0F), 2, 18);
        return LayerDefinition.create(mesh, 64, 32);
    }
}
