// Stand-in for Minecraft's GuiGraphics: keeps the textures a screen blits, so that drawing can be read.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    /** Stand-in: every blitted texture, in order. */
    public final List<ResourceLocation> blitted = new ArrayList<>();

    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        blitted.add(texture);
    }
}
