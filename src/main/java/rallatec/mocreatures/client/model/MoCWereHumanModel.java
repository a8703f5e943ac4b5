/*
 * Defines the werewolf's human form as a MoCBipedModel, whose parts and layer both come wholly
 * from the shared biped base.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCWerewolf;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * Werewolf model, human form (layer "human"): head, body, arms {@code arm0, arm1}, legs {@code leg0, leg1}
 * (texture atlas 64x32).
 */
public class MoCWereHumanModel extends MoCBipedModel<MoCWerewolf> {

    /**
     * Same id as the wolf form's layer; only the layer name "human" tells the two forms apart.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("werewolf"), "human");

    public MoCWereHumanModel(ModelPart root) {
        super(root, true, "0", "1");
    }

    public static LayerDefinition createBodyLayer() {
        return createHumanLayer(4, 6);
    }
}
