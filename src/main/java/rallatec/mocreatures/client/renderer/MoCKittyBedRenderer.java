/*
 * Renders the kitty bed through the shared furniture renderer, with the kitty bed model baked from
 * its layer and one fixed texture.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCKittyBedModel;
import rallatec.mocreatures.entity.item.MoCEntityKittyBed;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class MoCKittyBedRenderer extends MoCFurnitureRenderer<MoCEntityKittyBed> {

    public MoCKittyBedRenderer(EntityRendererProvider.Context context) {
        // A fresh model is baked from the layer for each renderer built.
        super(context, new MoCKittyBedModel(context.bakeLayer(MoCKittyBedModel.LAYER)), MoCreatures.id("textures/entity/kittybed.png"));
    }
}
