// Stand-in for Minecraft's ChatFormatting: the text colours Recipe Hunt uses.
package net.minecraft;

public enum ChatFormatting {
    GRAY, GREEN, RED, YELLOW
}
