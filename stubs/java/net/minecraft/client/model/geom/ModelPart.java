// Stand-in for Minecraft's ModelPart: a posed node of cubes and named children, drawn as quads through a PoseStack.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class ModelPart {
    public float x;
    public float y;
    public float z;
    public float xRot;
    public float yRot;
    public float zRot;
    public float xScale = 1.0F;
    public float yScale = 1.0F;
    public float zScale = 1.0F;
    public boolean visible = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    /** Offsets are in model pixels, 16 to a block. */
    public void translateAndRotate(PoseStack pose) {
        pose.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        if (xRot != 0.0F || yRot != 0.0F || zRot != 0.0F) {
            pose.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
        }
        if (xScale != 1.0F || yScale != 1.0F || zScale != 1.0F) {
            pose.scale(xScale, yScale, zScale);
        }
    }

    public void render(PoseStack pose, VertexConsumer buffer, int light, int overlay, int color) {
        // There is no skipDraw flag here; in Minecraft a part with skipDraw set draws its children
        // but not its own cubes.
        if (!visible) {
            return;
        }
        pose.pushPose();
        translateAndRotate(pose);
        for (Cube cube : cubes) {
            cube.compile(pose.last(), buffer, light, overlay, color);
        }
        for (ModelPart child : children.values()) {
            child.render(pose, buffer, light, overlay, color);
        }
        pose.popPose();
    }

    /** A box in model pixels; drawn as six quads (24 vertices), each face over the whole texture. */
    public static final class Cube {
        // Corner index bits: 1 = max x, 2 = max y, 4 = max z.
        private static final int[][] FACES = {{0, 4, 6, 2}, {1, 3, 7, 5}, {0, 1, 5, 4}, {2, 6, 7, 3}, {0, 2, 3, 1}, {4, 5, 7, 6}};
        private static final float[][] NORMALS = {{-1, 0, 0}, {1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};
        private final float[] min;
        private final float[] max;

        public Cube(float x, float y, float z, float w, float h, float d, float grow) {
            this.min = new float[] {x - grow, y - grow, z - grow};
            this.max = new float[] {x + w + grow, y + h + grow, z + d + grow};
        }

        public void compile(PoseStack.Pose pose, VertexConsumer buffer, int light, int overlay, int color) {
            for (int f = 0; f < 6; f++) {
                Vector3f n = pose.normal().transform(new Vector3f(NORMALS[f][0], NORMALS[f][1], NORMALS[f][2]));
                for (int k = 0; k < 4; k++) {
                    int c = FACES[f][k];
                    buffer.addVertex(pose.pose(), ((c & 1) == 0 ? min[0] : max[0]) / 16.0F,
                                    ((c & 2) == 0 ? min[1] : max[1]) / 16.0F, ((c & 4) == 0 ? min[2] : max[2]) / 16.0F)
                            .setColor(color).setUv(k == 1 || k == 2 ? 0 : 1, k < 2 ? 0 : 1)
                            .setOverlay(overlay).setLight(light).setNormal(n.x, n.y, n.z);
                }
            }
        }
    }
}
