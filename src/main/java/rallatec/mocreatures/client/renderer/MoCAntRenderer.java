/*
 * Draws ants with the ant model baked from its layer, a 0.2 shadow radius and one texture.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCAntModel;
import rallatec.mocreatures.entity.passive.MoCAnt;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCAntRenderer extends MobRenderer<MoCAnt, MoCAntModel> {

    /**
     * Shared by every ant; neither variant nor age selects another texture.
     */
    private static final ResourceLocation TEXTURE = MoCreatures.id("textures/entity/ant.png");

    public MoCAntRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCAntModel(context.bakeLayer(MoCAntModel.LAYER)), 0.2F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCAnt entity) {
        return TEXTURE;
    }
}
