// Stand-in for Minecraft's FormattedCharSequence: one line of laid-out text, here just its string.
package net.minecraft.util;

public interface FormattedCharSequence {
    /** Readable: the plain text of this line. */
    String text();
}
