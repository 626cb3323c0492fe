// Stand-in for Minecraft's Direction: the six block faces.
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    /** getOpposite: the faces come in opposite pairs */
    public Direction m_122424_() { return values()[ordinal() ^ 1]; }
}
