// Stand-in for Minecraft's RenderType: names a drawing pass and its texture; equal passes share one buffer.
package net.minecraft.client.renderer;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

/** Stand-in accessors: {@code name()}, {@code texture()} (null for block passes), {@code translucent()}. */
public record RenderType(String name, @Nullable ResourceLocation texture, boolean translucent) {
    private static final RenderType SOLID = new RenderType("solid", null, false);

    public static RenderType solid() {
        return SOLID;
    }

    public static RenderType entityCutoutNoCull(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture, false);
    }

    public static RenderType entityTranslucent(ResourceLocation texture) {
        return new RenderType("entity_translucent", texture, true);
    }

    /** The texture offsets scroll every frame, so they are not part of the pass here. */
    public static RenderType energySwirl(ResourceLocation texture, float u, float v) {
        return new RenderType("energy_swirl", texture, true);
    }
}
