// Stand-in for Mojang's BufferBuilder: records the vertices drawn into it (position and colour) so they can be read.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

public class BufferBuilder implements VertexConsumer {
    private final List<Vector3f> positions = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();

    @Override
    public VertexConsumer addVertex(float x, float y, float z) {
        positions.add(new Vector3f(x, y, z));
        return this;
    }

    @Override
    public VertexConsumer setColor(int argb) {
        colors.add(argb);
        return this;
    }

    /**
     * UV, overlay, light and normal are dropped in this stub, whereas the game's BufferBuilder
     * writes them into the vertex data.
     */
    @Override
    public VertexConsumer setUv(float u, float v) {
        return this;
    }

    @Override
    public VertexConsumer setOverlay(int overlay) {
        return this;
    }

    @Override
    public VertexConsumer setLight(int light) {
        return this;
    }

    @Override
    public VertexConsumer setNormal(float x, float y, float z) {
        return this;
    }

    public int vertexCount() {
        return positions.size();
    }

    /** Stand-in: the transformed position of every vertex, in drawing order. */
    public List<Vector3f> positions() {
        return positions;
    }

    /** Stand-in: the ARGB colour given to every vertex, in drawing order. */
    public List<Integer> colors() {
        return colors;
    }
}
