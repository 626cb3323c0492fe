// Stand-in for Minecraft's MutableComponent: literal text or a translation key with args, plus a colour.
package net.minecraft.network.chat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");
    @Nullable private final String literal;
    @Nullable private final String key;
    private final Object[] args;
    @Nullable private ChatFormatting color;

    MutableComponent(@Nullable String literal, @Nullable String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    /** withStyle: here every formatting the mod uses is a colour. */
    public MutableComponent m_130940_(ChatFormatting format) {
        this.color = format;
        return this;
    }

    /** Readable: the colour set by m_130940_, or null. */
    @Nullable
    public ChatFormatting getColor() { return color; }

    @Override
    public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(literal, key, args);
        copy.color = color;
        return copy;
    }

    /** The text, translatable keys resolved through Language and their %s / %1$s args filled in. */
    @Override
    public String getString() {
        if (literal != null) return literal;
        String pattern = Language.translate(key);
        Matcher m = FORMAT.matcher(pattern);
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (m.find()) {
            String conversion = m.group(2);
            String part;
            if (conversion.equals("%")) {
                part = "%";
            } else if (conversion.equals("s")) {
                int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                if (index < 0 || index >= args.length) return pattern;
                part = args[index] instanceof Component c ? c.getString() : String.valueOf(args[index]);
            } else {
                return pattern; // the game shows the raw text when the format is broken
            }
            m.appendReplacement(out, Matcher.quoteReplacement(part));
        }
        m.appendTail(out);
        return out.toString();
    }
}
