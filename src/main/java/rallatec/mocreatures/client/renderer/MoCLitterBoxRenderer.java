/*
 * Renders the litter box through the shared furniture renderer, with the litter box model baked
 * from its layer and one fixed texture.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCLitterBoxModel;
import rallatec.mocreatures.entity.item.MoCEntityLitterBox;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class MoCLitterBoxRenderer extends MoCFurnitureRenderer<MoCEntityLitterBox> {

    public MoCLitterBoxRenderer(EntityRendererProvider.Context context) {
        // A fresh model is baked from the layer for each renderer built.
        super(context, new MoCLitterBoxModel(context.bakeLayer(MoCLitterBoxModel.LAYER)), MoCreatures.id("textures/entity/litterbox.png"));
    }
}
