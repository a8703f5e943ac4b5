// Stand-in for Minecraft's GuiGraphics: a screen draws through it; nothing is drawn here.
package net.minecraft.client.gui;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
    }
}
