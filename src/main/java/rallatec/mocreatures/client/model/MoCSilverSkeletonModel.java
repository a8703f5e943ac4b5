/*
 * Registers the silver skeleton's layer and reuses the biped base for everything else: the mesh
 * comes from its createHumanLayer with the values 2 and 5, and the animation is inherited.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCSilverSkeleton;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/** Silver skeleton model: head, body, arms {@code arm0, arm1} and legs {@code leg0, leg1} (texture atlas 64x32). */
public class MoCSilverSkeletonModel extends MoCBipedModel<MoCSilverSkeleton> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("silver_skeleton"), "main");

    public MoCSilverSkeletonModel(ModelPart root) {
        super(root, true, "0", "1");
    }

    public static LayerDefinition createBodyLayer() {
        // The whole mesh, part names included, comes from the base, so a change there reshapes
        // this model too.
        return createHumanLayer(2, 5);
    }
}
