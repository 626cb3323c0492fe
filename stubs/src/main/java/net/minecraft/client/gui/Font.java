// Stand-in for Minecraft's Font: every character 6 px wide, lines 9 px high.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public final int f_92715_ = 9;

    /**
     * Counts characters rather than summing each glyph's real width, so measured widths and wraps
     * can differ from the game's.
     */
    public int m_92895_(String text) { return text == null ? 0 : text.length() * 6; }
    public int m_92852_(FormattedText text) { return m_92895_(text.getString()); }
    public int m_92724_(FormattedCharSequence text) { return m_92895_(text.text()); }

    // plainSubstrByWidth
    public String m_92834_(String text, int maxWidth) {
        int chars = Math.max(0, maxWidth / 6);
        return text.length() <= chars ? text : text.substring(0, chars);
    }

    // split: wraps at spaces (longer words are cut), keeps line breaks
    public List<FormattedCharSequence> m_92923_(FormattedText text, int maxWidth) {
        int max = Math.max(1, maxWidth / 6);
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (String rest : text.getString().split("\n", -1)) {
            while (rest.length() > max) {
                int cut = rest.charAt(max) == ' ' ? max : rest.lastIndexOf(' ', max - 1);
                if (cut <= 0) cut = max;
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
