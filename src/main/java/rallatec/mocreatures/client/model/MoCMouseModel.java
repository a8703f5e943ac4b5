/*
 * Builds the mouse mesh for MoCQuadrupedModel: body, head with a flat ear plane, tail and four
 * one-unit legs. Everything except the tail's fixed droop is posed by the base class. The false
 * flag matches the one given to addLegs, and the atlas is the small 32x16 one.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCMouse;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Mouse model: body, head with flat ears, long tail and four legs {@code leg0..leg3} (texture atlas 32x16). */
public class MoCMouseModel extends MoCQuadrupedModel<MoCMouse> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("mouse"), "main");

    public MoCMouseModel(ModelPart root) {
        super(root, false);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The body spans y 20.5 to 23.5 and z -3 to 3.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-2.0F, -1.5F, -3.0F, 4.0F, 3.0F, 6.0F),
                PartPose.offset(0.0F, 22.0F, 0.0F));
        // The head pivot at z -3 is the body's front face. The ears are a single zero-depth plane
        // 5 wide, wider than the 3-wide head, so both ears show past its sides.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(20, 0)
                .addBox(-1.5F, -2.0F, -3.0F, 3.0F, 3.0F, 3.0F)
                .texOffs(20, 6).addBox(-2.5F, -3.0F, -1.0F, 5.0F, 1.0F, 0.0F), PartPose.offset(0.0F, 22.0F, -3.0F));
        // With y pointing down, xRot -0.2 dips the 6-long tail, so its tip ends near y 22 + 6·sin
        // 0.2 ≈ 23.2 and z 3 + 6·cos 0.2 ≈ 8.9.
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 9)
                .addBox(-0.5F, -0.5F, 0.0F, 1.0F, 1.0F, 6.0F),
                PartPose.offsetAndRotation(0.0F, 22.0F, 3.0F, -0.2F, 0.0F, 0.0F));
        // The legs are 1-unit cubes, and 23 + 1 = 24.
        addLegs(root, false, CubeListBuilder.create().texOffs(14, 9)
                .addBox(-0.5F, 0.0F, -0.5F, 1.0F, 1.0F, 1.0F), 1.5F, 23, -2, 2);
        // The highest texture offsets, v 9 for the tail and u 20 for the ears, stay inside this
        // 32x16 atlas.
        return LayerDefinition.create(mesh, 32, 16);
    }
}
