// Stand-in for Minecraft's pose stack: a 2D translate-and-scale transform with push and pop.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public final class PoseStack {
    /** Offset x, offset y, scale x, scale y. */
    private float[] pose = {0, 0, 1, 1};
    private final Deque<float[]> saved = new ArrayDeque<>();

    public void pushPose() {
        saved.push(pose.clone());
    }

    public void popPose() {
        pose = saved.pop();
    }

    public void translate(float x, float y, float z) {
        pose[0] += x * pose[2];
        pose[1] += y * pose[3];
    }

    public void scale(float x, float y, float z) {
        pose[2] *= x;
        pose[3] *= y;
    }

    /** Screen position of a point given in the current pose's units. */
    public float screenX(float x) {
        return pose[0] + x * pose[2];
    }

    public float screenY(float y) {
        return pose[1] + y * pose[3];
    }

    public float scaleX() {
        return pose[2];
    }

    public float scaleY() {
        return pose[3];
    }
}
