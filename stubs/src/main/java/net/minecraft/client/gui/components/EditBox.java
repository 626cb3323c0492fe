// Stand-in for Minecraft's EditBox: a one-line text field; typing goes in while it is focused, the responder hears each change.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private static final int MAX_LENGTH = 32;
    private final Font font;
    private String value = "";
    private int cursor;
    @Nullable
    private Component hint;
    @Nullable
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void m_257771_(Component hint) {
        this.hint = hint;
    }

    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    public String m_94155_() {
        return value;
    }

    public void m_94144_(String text) {
        value = text.length() > MAX_LENGTH ? text.substring(0, MAX_LENGTH) : text;
        cursor = value.length();
        changed();
    }

    /** Readable: inserts text at the cursor as typing does (control characters and section signs are dropped). */
    public void insertText(String text) {
        StringBuilder typed = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c >= ' ' && c != 127 && c != '\u00a7') typed.append(c);
        }
        int room = MAX_LENGTH - value.length();
        if (room <= 0 || typed.length() == 0) return;
        String part = typed.length() > room ? typed.substring(0, room) : typed.toString();
        value = value.substring(0, cursor) + part + value.substring(cursor);
        cursor += part.length();
        changed();
    }

    @Override
    public boolean charTyped(char c, int modifiers) {
        if (!isFocused() || !f_93623_ || c < ' ' || c == 127 || c == '\u00a7') return false;
        insertText(String.valueOf(c));
        return true;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (!isFocused() || !f_93623_) return false;
        switch (keyCode) {
            case 259 -> delete(cursor - 1); // Backspace
            case 261 -> delete(cursor); // Delete
            case 263 -> cursor = Math.max(0, cursor - 1); // Left
            case 262 -> cursor = Math.min(value.length(), cursor + 1); // Right
            case 268 -> cursor = 0; // Home
            case 269 -> cursor = value.length(); // End
            default -> {
                return false;
            }
        }
        return true;
    }

    private void delete(int index) {
        if (index < 0 || index >= value.length()) return;
        value = value.substring(0, index) + value.substring(index + 1);
        cursor = index;
        changed();
    }

    private void changed() {
        if (responder != null) responder.accept(value);
    }

    @Override
    protected void onClick(double mouseX, double mouseY) {
        cursor = Math.max(0, Math.min(value.length(), (int) (mouseX - x - 4) / 6));
    }

    @Override
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280509_(x - 1, y - 1, x + width + 1, y + height + 1, isFocused() ? 0xFFFFFFFF : 0xFFA0A0A0);
        graphics.m_280509_(x, y, x + width, y + height, 0xFF000000);
        int textY = y + (height - 8) / 2;
        if (value.isEmpty() && hint != null && !isFocused()) {
            graphics.m_280056_(font, font.m_92834_(hint.getString(), width - 8), x + 4, textY, 0x707070, true);
        } else if (!value.isEmpty()) {
            graphics.m_280056_(font, font.m_92834_(value, width - 8), x + 4, textY, 0xE0E0E0, true);
        }
    }
}
