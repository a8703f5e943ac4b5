/*
 * Picks a turtle texture from two sources in priority order. A nonzero mask value from the entity
 * wins; otherwise the custom name is matched against four names, and anything else falls back to
 * the default texture. The model and the 0.3 shadow radius never change.
 */
package rallatec.mocreatures.client.renderer;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.model.MoCTurtleModel;
import rallatec.mocreatures.entity.passive.MoCTurtle;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class MoCTurtleRenderer extends MobRenderer<MoCTurtle, MoCTurtleModel>
{
    private static final ResourceLocation DEFAULT = MoCreatures.id("textures/entity/turtle.png");
    private static final ResourceLocation DONATELLO = MoCreatures.id("textures/entity/turtled.png");
    private static final ResourceLocation LEONARDO = MoCreatures.id("textures/entity/turtlel.png");
    private static final ResourceLocation MICHELANGELO = MoCreatures.id("textures/entity/turtlem.png");
    private static final ResourceLocation RAPHAEL = MoCreatures.id("textures/entity/turtler.png");
    /**
     * Ordered by mask value 1 to 4: turtlel, turtled, turtlem, then turtler. This differs from the
     * order of the single fields above.
     */
    private static final ResourceLocation[] TMNT = {
            MoCreatures.id("textures/entity/turtlel.png"), MoCreatures.id("textures/entity/turtled.png"),
            MoCreatures.id("textures/entity/turtlem.png"), MoCreatures.id("textures/entity/turtler.png")};

    public MoCTurtleRenderer(EntityRendererProvider.Context context)
    {
        super(context, new MoCTurtleModel(context.bakeLayer(MoCTurtleModel.LAYER)), 0.3F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCTurtle entity)
    {
        int mask = entity.getTmntMask();
        if (mask != 0)
        {
            // Mask values are expected in 1..4 here; mask 2, for example, selects turtled.png.
            return TMNT[mask - 1];
        }
        // Without a mask, the custom name picks the texture
        Component customName = entity.getCustomName();
        // A missing name becomes the empty string, which matches none of the checks below and so
        // yields DEFAULT.
        String name = customName != null ? customName.getString() : "";
        if (name.equalsIgnoreCase("Donatello"))
        {
            return DONATELLO;
        }
        if (name.equalsIgnoreCase("Leonardo"))
        {
            return LEONARDO;
        }
        if (name.equalsIgnoreCase("Michelangelo"))
        {
            return MICHELANGELO;
        }
        // Both spellings select the same texture. Every comparison ignores case, so "donatello"
        // also matches above.
        if (name.equalsIgnoreCase("Rafael") || name.equalsIgnoreCase("Raphael"))
        {
            return RAPHAEL;
        }
        return DEFAULT;
    }
}
