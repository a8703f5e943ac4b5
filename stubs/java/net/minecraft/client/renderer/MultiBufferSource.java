// Stand-in for Minecraft's MultiBufferSource: hands out the vertex buffer for a render type.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    /** Stand-in: keeps one recording BufferBuilder per render type, so what was drawn can be read back. */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();

        @Override
        public BufferBuilder getBuffer(RenderType type) {
            return buffers.computeIfAbsent(type, t -> new BufferBuilder());
        }

        /** Stand-in: every render type asked for, in first-use order, with what was drawn into it. */
        public Map<RenderType, BufferBuilder> buffers() {
            return buffers;
        }

        public int vertexCount() {
            return buffers.values().stream().mapToInt(BufferBuilder::vertexCount).sum();
        }
    }
}
