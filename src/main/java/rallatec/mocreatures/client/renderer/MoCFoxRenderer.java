/*
 * Draws the fox with its baked model and a 0.4 shadow radius. It selects a skin from the entity's
 * age and snow flag rather than from a variant number.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCFoxModel;
import rallatec.mocreatures.entity.passive.MoCFox;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCFoxRenderer extends MobRenderer<MoCFox, MoCFoxModel> {

    private static final ResourceLocation RED = MoCreatures.id("textures/entity/fox.png");
    private static final ResourceLocation CUB = MoCreatures.id("textures/entity/foxcub.png");
    private static final ResourceLocation SNOW = MoCreatures.id("textures/entity/foxsnow.png");

    public MoCFoxRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCFoxModel(context.bakeLayer(MoCFoxModel.LAYER)), 0.4F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCFox entity) {
        // Age wins over coat: any baby fox, snow or not, uses the cub texture.
        if (entity.isBaby()) {
            return CUB;
        }
        // Only adults reach this point; isSnow picks the snow coat, and any other adult gets the
        // red skin.
        return entity.isSnow() ? SNOW : RED;
    }
}
