/*
 * Renders snakes with a 0.3 shadow radius and one of eight numbered textures chosen from the
 * entity's variant.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCSnakeModel;
import rallatec.mocreatures.entity.passive.MoCSnake;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCSnakeRenderer extends MobRenderer<MoCSnake, MoCSnakeModel>
{
    /**
     * The file number matches the variant for 1 to 8. Beyond that the index wraps, so variant 9
     * reuses snake1.
     */
    private static final ResourceLocation[] TEXTURES = {
            MoCreatures.id("textures/entity/snake1.png"),
            MoCreatures.id("textures/entity/snake2.png"),
            MoCreatures.id("textures/entity/snake3.png"),
            MoCreatures.id("textures/entity/snake4.png"),
            MoCreatures.id("textures/entity/snake5.png"),
            MoCreatures.id("textures/entity/snake6.png"),
            MoCreatures.id("textures/entity/snake7.png"),
            MoCreatures.id("textures/entity/snake8.png")};

    public MoCSnakeRenderer(EntityRendererProvider.Context context)
    {
        super(context, new MoCSnakeModel(context.bakeLayer(MoCSnakeModel.LAYER)), 0.3F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCSnake entity)
    {
        // Subtracting one makes variants one-based. floorMod sends variant 0 to snake8 instead of
        // producing a negative array index.
        return TEXTURES[Math.floorMod(entity.getVariant() - 1, TEXTURES.length)];
    }
}
