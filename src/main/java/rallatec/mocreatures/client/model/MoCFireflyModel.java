/*
 * Supplies only the firefly's geometry for a 32x16 texture: head, body, tail and two flat wings
 * named "wing_l" and "wing_r". All animation comes from MoCWingedModel, which receives the root, 2
 * and 0.5F.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCFirefly;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Firefly model: head, body, glowing tail and two flat wings (texture atlas 32x16). */
public class MoCFireflyModel extends MoCWingedModel<MoCFirefly> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("firefly"), "main");

    public MoCFireflyModel(ModelPart root) {
        super(root, 2, 0.5F);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 1.5F),
                PartPose.offset(0.0F, 22.0F, -1.0F));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(8, 0)
                .addBox(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F),
                PartPose.offset(0.0F, 22.0F, 0.0F));
        // The pivot at z 1 is the body's back face, since the body spans z -1 to 1.
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 4)
                .addBox(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 2.0F),
                PartPose.offset(0.0F, 22.0F, 1.0F));
        // The zero-height box draws as a flat sheet. The pivot y 21 is the body's top face, so the
        // wings lie on its back; the right wing mirrors this one.
        root.addOrReplaceChild("wing_l", CubeListBuilder.create().texOffs(16, 0)
                .addBox(0.0F, 0.0F, 0.0F, 2.0F, 0.0F, 3.0F),
                PartPose.offset(0.5F, 21.0F, -0.5F));
        root.addOrReplaceChild("wing_r", CubeListBuilder.create().texOffs(16, 3)
                .addBox(-2.0F, 0.0F, 0.0F, 2.0F, 0.0F, 3.0F),
                PartPose.offset(-0.5F, 21.0F, -0.5F));
        return LayerDefinition.create(mesh, 32, 16);
    }
}
