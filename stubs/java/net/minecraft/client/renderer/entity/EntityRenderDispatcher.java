// Stand-in for Minecraft's EntityRenderDispatcher: holds one renderer per entity type and draws entities with them.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final Quaternionf cameraOrientation = new Quaternionf();

    /** Stand-in: builds a fresh renderer from every provider, as the game does on each resource reload. */
    public void reload(Map<EntityType<?>, EntityRendererProvider<?>> providers, EntityModelSet models,
                       BlockRenderDispatcher blocks) {
        renderers.clear();
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(models, blocks);
        providers.forEach((type, provider) -> renderers.put(type, provider.create(context)));
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        // Looks up by entity type only; Minecraft's dispatcher picks a player's renderer by skin
        // model first.
        return (EntityRenderer<? super T>) renderers.get(entity.getType());
    }

    public Quaternionf cameraOrientation() {
        return cameraOrientation;
    }

    public <E extends Entity> void render(E entity, double x, double y, double z, float rotationYaw, float partialTick,
                                          PoseStack pose, MultiBufferSource buffers, int light) {
        EntityRenderer<? super E> renderer = getRenderer(entity);
        pose.pushPose();
        // Only the position is applied here; Minecraft also adds the renderer's render offset and
        // draws shadow, fire and hitboxes.
        pose.translate((float) x, (float) y, (float) z);
        renderer.render(entity, rotationYaw, partialTick, pose, buffers, light);
        pose.popPose();
    }
}
