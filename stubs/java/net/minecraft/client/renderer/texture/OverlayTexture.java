// Stand-in for Minecraft's OverlayTexture: the overlay value that draws no hurt or flash tint.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /**
     * 0 in this stub; Minecraft packs its value from overlay coordinates.
     */
    public static final int NO_OVERLAY = 0;
}
