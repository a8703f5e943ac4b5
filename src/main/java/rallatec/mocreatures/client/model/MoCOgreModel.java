/*
 * Builds the ogre's mesh and passes the baked root to the shared biped base. createBodyLayer
 * places the head and body itself. It then hands one cube set for the arms and one for the legs,
 * each with two placement numbers, to the inherited addLimbs helper.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCOgre;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Ogre model: head, broad body, arms {@code arm0, arm1} and legs {@code leg0, leg1} (texture atlas 128x64). */
public class MoCOgreModel extends MoCBipedModel<MoCOgre> {

    /**
     * Key under which the layer from createBodyLayer is registered, and from which the root handed
     * to the constructor is later baked.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("ogre"), "main");

    public MoCOgreModel(ModelPart root) {
        super(root, true, "0", "1");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The head box spans y -10..0 about its pivot at y -12, so it fills y -22..-12. That ends
        // exactly at the body's top, since the body box runs from 6 - 18 = -12 down to 6.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(48, 0)
                .addBox(-5.0F, -10.0F, -5.0F, 10.0F, 10.0F, 10.0F),
                PartPose.offset(0.0F, -12.0F, 0.0F));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-8.0F, -18.0F, -4.0F, 16.0F, 18.0F, 8.0F),
                PartPose.offset(0.0F, 6.0F, 0.0F));
        addLimbs(root, CubeListBuilder.create().texOffs(24, 32).addBox(-3.0F, -2.0F, -3.0F, 6.0F, 22.0F, 6.0F), 11, -10,
                CubeListBuilder.create().texOffs(0, 32).addBox(-3.0F, 0.0F, -3.0F, 6.0F, 18.0F, 6.0F), 4, 6);
        // Must match the texture's real size, since every texOffs, such as (48, 0), is measured
        // against 128x64.
        return LayerDefinition.create(mesh, 128, 64);
    }
}
