// Stand-in for Minecraft's MutableComponent: literal text or a translation key with args, plus a colour.
package net.minecraft.network.chat;

import java.util.regex.*;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");
    private final String literal, key;
    private final Object[] args;
    private ChatFormatting color;

    MutableComponent(String literal, String key, Object... args) { this.literal = literal; this.key = key; this.args = args; }

    /** withStyle: here every formatting the mod uses is a colour. */
    public MutableComponent m_130940_(ChatFormatting format) { color = format; return this; }

    /** Readable: the colour set by m_130940_, or null. */
    public ChatFormatting getColor() { return color; }

    public MutableComponent m_6881_() { return new MutableComponent(literal, key, args).m_130940_(color); }

    /** The text, translatable keys resolved through Language and their %s / %1$s args filled in. */
    public String getString() {
        if (literal != null) return literal;
        String pattern = Language.translate(key);
        Matcher m = FORMAT.matcher(pattern);
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (m.find()) {
            String part = "%";
            if (m.group(2).equals("s")) {
                int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                if (index < 0 || index >= args.length) return pattern;
                part = args[index] instanceof Component c ? c.getString() : String.valueOf(args[index]);
            } else if (!m.group(2).equals("%")) return pattern; // the game shows the raw text when the format is broken
            m.appendReplacement(out, Matcher.quoteReplacement(part));
        }
        return m.appendTail(out).toString();
    }
}
