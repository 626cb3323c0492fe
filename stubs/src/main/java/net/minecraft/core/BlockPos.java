// Stand-in for Minecraft's BlockPos: an immutable block position.
package net.minecraft.core;

// Components: getX, getY, getZ.
public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {
    /** Readable: squared distance from the block's centre to the point. */
    public double distToCenterSqr(double x, double y, double z) {
        double dx = m_123341_ + 0.5 - x, dy = m_123342_ + 0.5 - y, dz = m_123343_ + 0.5 - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
