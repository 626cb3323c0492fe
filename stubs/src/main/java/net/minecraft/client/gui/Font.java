// Stand-in for Minecraft's Font: every character is 6 px wide, a line is 9 px high.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    private static final int CHAR_WIDTH = 6;
    public final int f_92715_ = 9;

    public int m_92895_(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length()) * CHAR_WIDTH;
    }

    public int m_92852_(FormattedText text) {
        return m_92895_(text.getString());
    }

    public int m_92724_(FormattedCharSequence text) {
        return m_92895_(text.text());
    }

    /** plainSubstrByWidth: the longest start of the text that fits in maxWidth. */
    public String m_92834_(String text, int maxWidth) {
        int chars = Math.max(0, maxWidth / CHAR_WIDTH);
        return text.codePointCount(0, text.length()) <= chars ? text : text.substring(0, text.offsetByCodePoints(0, chars));
    }

    /** split: wraps at spaces (a word longer than a line is cut), keeping line breaks. */
    public List<FormattedCharSequence> m_92923_(FormattedText text, int maxWidth) {
        int max = Math.max(1, maxWidth / CHAR_WIDTH);
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (String rest : text.getString().split("\n", -1)) {
            while (rest.codePointCount(0, rest.length()) > max) {
                int end = rest.offsetByCodePoints(0, max);
                int cut = rest.charAt(end) == ' ' ? end : rest.lastIndexOf(' ', end - 1);
                if (cut <= 0) cut = end;
                String line = rest.substring(0, cut);
                lines.add(() -> line);
                rest = rest.substring(rest.charAt(cut) == ' ' ? cut + 1 : cut);
            }
            String last = rest;
            lines.add(() -> last);
        }
        return lines;
    }
}
