// Stand-in for Mojang's PoseStack: a stack of model matrices that renderers push, transform and pop.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.addLast(new Pose(new Matrix4f(), new Matrix3f()));
    }

    public void translate(float x, float y, float z) {
        last().pose().translate(x, y, z);
    }

    /** Scales positions only; normals here follow rotations alone. */
    public void scale(float x, float y, float z) {
        last().pose().scale(x, y, z);
    }

    public void mulPose(Quaternionf rotation) {
        Pose pose = last();
        pose.pose().rotate(rotation);
        pose.normal().rotate(rotation);
    }

    public void pushPose() {
        Pose pose = last();
        poses.addLast(new Pose(new Matrix4f(pose.pose()), new Matrix3f(pose.normal())));
    }

    public void popPose() {
        poses.removeLast();
    }

    public Pose last() {
        return poses.getLast();
    }

    public record Pose(Matrix4f pose, Matrix3f normal) {
    }
}
