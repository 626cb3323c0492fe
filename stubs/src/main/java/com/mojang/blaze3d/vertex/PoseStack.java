// Stand-in for Mojang's PoseStack: a stack of translate/scale poses (no rotation) that places recorded draws.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    // each pose: translation x, y, z, then scale x, y, z
    private final Deque<float[]> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new float[] {0, 0, 0, 1, 1, 1});
    }

    public void m_85836_() {
        poses.push(poses.peek().clone());
    }

    public void m_85849_() {
        if (poses.size() == 1) throw new IllegalStateException("PoseStack popped more than pushed");
        poses.pop();
    }

    public void m_252880_(float x, float y, float z) {
        float[] p = poses.peek();
        p[0] += x * p[3];
        p[1] += y * p[4];
        p[2] += z * p[5];
    }

    public void m_85841_(float x, float y, float z) {
        float[] p = poses.peek();
        p[3] *= x;
        p[4] *= y;
        p[5] *= z;
    }

    /** Readable: where the point (x, y) of the current pose lands on the screen. */
    public float[] apply(float x, float y) {
        float[] p = poses.peek();
        return new float[] {p[0] + x * p[3], p[1] + y * p[4]};
    }
}
