/*
 * Renders horses with their baked model and a 0.75 shadow radius, taking each texture from the
 * entity itself. Ghost horses are lifted by a float offset and drawn translucent. Size follows the
 * entity's age scale, shrunk a little for higher type numbers.
 */
package rallatec.mocreatures.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import rallatec.mocreatures.client.model.MoCHorseModel;
import rallatec.mocreatures.entity.passive.MoCHorse;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoCHorseRenderer extends MobRenderer<MoCHorse, MoCHorseModel> {
    public MoCHorseRenderer(EntityRendererProvider.Context context) {
        super(context, new MoCHorseModel(context.bakeLayer(MoCHorseModel.LAYER)), 0.75F);
    }

    @Override
    public ResourceLocation getTextureLocation(MoCHorse entity) {
        return entity.getTextureLocation();
    }

    @Override
    protected void scale(MoCHorse entity, PoseStack pose, float partialTick) {
        if (entity.isGhost()) {
            // The offset is -0.3 plus one fifth of the float value, so a float of 1.5 gives -0.3 +
            // 0.3 = 0.0.
            pose.translate(0.0F, -0.3F + entity.ghostFloat() / 5.0F, 0.0F);
        }
        float ageScale = entity.getAgeScale();
        // Types above 64 are drawn at 90% of their age scale, so an age scale of 1.0 becomes 0.9.
        if (entity.getHorseType() > 64) {
            ageScale *= 0.9F;
        }
        pose.scale(ageScale, ageScale, ageScale);
    }

    @Override
    protected RenderType getRenderType(MoCHorse entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        // Ghosts use a translucent render type so the texture's alpha shows through. Every other
        // horse keeps the superclass's choice.
        return entity.isGhost() ? RenderType.entityTranslucent(getTextureLocation(entity)) : super.getRenderType(entity, bodyVisible, translucent, glowing);
    }
}
