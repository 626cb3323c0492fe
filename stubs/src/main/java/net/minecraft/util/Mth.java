// Stand-in for Minecraft's Mth: the maths helpers Recipe Hunt calls.
package net.minecraft.util;

public final class Mth {
    /** clamp */
    public static int m_14045_(int value, int min, int max) { return value < min ? min : Math.min(value, max); }
}
