// Stand-in for Minecraft's EntityRendererProvider: builds a renderer from a Context that bakes model layers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        private final EntityModelSet modelSet;
        private final BlockRenderDispatcher blockRenderDispatcher;

        /**
         * This Context holds only the model set and block dispatcher; Minecraft's also carries the
         * item renderer, resource manager, font and more.
         */
        public Context(EntityModelSet modelSet, BlockRenderDispatcher blockRenderDispatcher) {
            this.modelSet = modelSet;
            this.blockRenderDispatcher = blockRenderDispatcher;
        }

        public ModelPart bakeLayer(ModelLayerLocation layer) {
            return modelSet.bakeLayer(layer);
        }

        public EntityModelSet getModelSet() {
            return modelSet;
        }

        public BlockRenderDispatcher getBlockRenderDispatcher() {
            return blockRenderDispatcher;
        }
    }
}
