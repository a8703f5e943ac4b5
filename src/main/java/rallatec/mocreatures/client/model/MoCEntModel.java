/*
 * Supplies only the ent's geometry, a tall walking tree, for a 128x128 texture. There is no
 * setupAnim override, so all posing comes from MoCBipedModel. That base receives the flag true and
 * the "_l"/"_r" endings used by the arm and leg names below. Part positions chain together: the
 * trunk runs from the legs' pivot up to the head's pivot, and the arms hang from near its top.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCEnt;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Ent model, a walking tree: head with leaf crown, trunk ({@code body}), two arms, two legs (atlas 128x128). */
public class MoCEntModel extends MoCBipedModel<MoCEnt> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("ent"), "main");

    public MoCEntModel(ModelPart root) {
        super(root, true, "_l", "_r");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The pivot is at y -24. The 20x10x20 leaf crown spans y -16 to -6, overlapping the top 2
        // units of the 8-tall head box.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(48, 0)
                .addBox(-5.0F, -8.0F, -5.0F, 10.0F, 8.0F, 10.0F)
                .texOffs(0, 38).addBox(-10.0F, -16.0F, -10.0F, 20.0F, 10.0F, 20.0F),
                PartPose.offset(0.0F, -24.0F, 0.0F));
        // The trunk's box extends 28 units up from its pivot at y 4, spanning y -24 to 4. Its top
        // therefore meets the head pivot.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-7.0F, -28.0F, -5.0F, 14.0F, 28.0F, 10.0F),
                PartPose.offset(0.0F, 4.0F, 0.0F));
        // The arms pivot on the trunk's sides at x 7 and -7, 2 units below its top. Each hangs 22
        // units down.
        root.addOrReplaceChild("arm_l", CubeListBuilder.create().texOffs(24, 68)
                .addBox(0.0F, -2.0F, -2.0F, 4.0F, 22.0F, 4.0F),
                PartPose.offset(7.0F, -22.0F, 0.0F));
        root.addOrReplaceChild("arm_r", CubeListBuilder.create().texOffs(40, 68)
                .addBox(-4.0F, -2.0F, -2.0F, 4.0F, 22.0F, 4.0F),
                PartPose.offset(-7.0F, -22.0F, 0.0F));
        // The legs pivot at y 4, the trunk's base, and reach down 20 units to y 24.
        root.addOrReplaceChild("leg_l", CubeListBuilder.create().texOffs(0, 68)
                .addBox(-3.0F, 0.0F, -3.0F, 6.0F, 20.0F, 6.0F),
                PartPose.offset(4.0F, 4.0F, 0.0F));
        root.addOrReplaceChild("leg_r", CubeListBuilder.create().texOffs(0, 94)
                .addBox(-3.0F, 0.0F, -3.0F, 6.0F, 20.0F, 6.0F),
                PartPose.offset(-4.0F, 4.0F, 0.0F));
        return LayerDefinition.create(mesh, 128, 128);
    }
}
