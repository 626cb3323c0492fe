// Stand-in for Mojang's PoseStack: 2D translate/scale poses that place recorded draws.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class PoseStack {
    // translate x, y, scale x, y
    private final ArrayDeque<float[]> poses = new ArrayDeque<>(List.of(new float[] {0, 0, 1, 1}));

    public void m_85836_() { poses.push(poses.peek().clone()); }
    public void m_85849_() { poses.pop(); }
    public void m_252880_(float x, float y, float z) { float[] p = poses.peek(); p[0] += x * p[2]; p[1] += y * p[3]; }
    public void m_85841_(float x, float y, float z) { float[] p = poses.peek(); p[2] *= x; p[3] *= y; }
    // Readable: where (x, y) lands on the screen
    public float[] apply(float x, float y) { float[] p = poses.peek(); return new float[] {p[0] + x * p[2], p[1] + y * p[3]}; }
}
