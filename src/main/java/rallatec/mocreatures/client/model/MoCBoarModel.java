/*
 * Defines the boar's parts: a head holding a snout, two tusks and two ears, a body, a downward
 * tail and four legs from the shared quadruped helper. Part lookup and animation are inherited
 * from MoCQuadrupedModel.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCBoar;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Boar model: head with snout, ears and tusks, body, four legs and a tail (texture atlas 64x64). */
public class MoCBoarModel extends MoCQuadrupedModel<MoCBoar> {

    /**
     * Key under which this layer is registered.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("boar"), "main");

    public MoCBoarModel(ModelPart root) {
        // All parts are looked up and animated in MoCQuadrupedModel.
        super(root, true);
    }

    /**
     * Dimensions are in model pixels relative to each part's pivot.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Boxes in one part move as one piece, so the snout, tusks and ears all turn with the
        // head.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-3.5F, -3.0F, -6.0F, 7.0F, 6.0F, 6.0F)
                .texOffs(26, 0).addBox(-2.0F, 0.0F, -8.0F, 4.0F, 3.0F, 2.0F)
                .texOffs(38, 0).addBox(-3.0F, 1.0F, -7.0F, 1.0F, 2.0F, 1.0F).addBox(2.0F, 1.0F, -7.0F, 1.0F, 2.0F, 1.0F)
                .texOffs(42, 0).addBox(-3.5F, -4.0F, -2.0F, 2.0F, 1.0F, 1.0F)
                .addBox(1.5F, -4.0F, -2.0F, 2.0F, 1.0F, 1.0F),
                PartPose.offset(0.0F, 14.0F, -6.0F));
        // The body runs 14 pixels along z from a pivot 1 pixel behind the origin.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 12)
                .addBox(-4.5F, -4.0F, -7.0F, 9.0F, 8.0F, 14.0F),
                PartPose.offset(0.0F, 15.0F, 1.0F));
        // The tail hangs from the rear, tilted 0.3 rad about x.
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(46, 12)
                .addBox(-0.5F, 0.0F, 0.0F, 1.0F, 4.0F, 1.0F),
                PartPose.offsetAndRotation(0.0F, 12.0F, 8.0F, 0.3F, 0.0F, 0.0F));
        // One cube list for all four legs, so all legs share texture region 0,34.
        addLegs(root, true, CubeListBuilder.create().texOffs(0, 34)
                .addBox(-1.5F, 0.0F, -1.5F, 3.0F, 5.0F, 3.0F), -2.5F, 19, -4, 5);
        // Texture size 64 by 64.
        return LayerDefinition.create(mesh, 64, 64);
    }
}
