// Stand-in for Minecraft's Minecraft: the client singleton with its current screen, player and renderers.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    @Nullable
    public Screen screen;
    @Nullable
    public Player player;
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /**
     * Stand-in entry: the client start. Posts the client registration events on the mod bus, bakes
     * every registered layer and builds every registered renderer (a renderer that bakes a layer
     * nobody registered fails here, as in the game).
     */
    public static void boot(IEventBus modBus) {
        EntityRenderersEvent.RegisterLayerDefinitions layers = modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        EntityRenderersEvent.RegisterRenderers renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterMenuScreensEvent());
        Map<ModelLayerLocation, LayerDefinition> definitions = new HashMap<>();
        layers.getLayerDefinitions().forEach((layer, supplier) -> definitions.put(layer, supplier.get()));
        EntityModelSet models = new EntityModelSet(definitions);
        definitions.keySet().forEach(models::bakeLayer);
        INSTANCE.entityRenderDispatcher.reload(renderers.getRenderers(), models, INSTANCE.blockRenderer);
    }

    /** Closes the old screen, then sizes and initialises the new one (null shows no screen). */
    public void setScreen(@Nullable Screen screen) {
        if (this.screen != null) {
            this.screen.removed();
        }
        // A null screen stays null in this stub, whereas the game swaps in its title screen when
        // no level is loaded.
        this.screen = screen;
        if (screen != null) {
            // In this stub the size is fixed at 427 by 240, whereas the game passes the window's
            // scaled width and height.
            screen.init(this, 427, 240);
        }
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }

    public BlockRenderDispatcher getBlockRenderer() {
        return blockRenderer;
    }
}
