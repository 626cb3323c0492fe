// Stand-in for Minecraft's EditBox: a text field (32 chars max) typed into at its end.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private Component hint;
    private Consumer<String> responder = s -> {};

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void m_257771_(Component hint) { this.hint = hint; }
    public void m_94151_(Consumer<String> responder) { this.responder = responder; }
    public String m_94155_() { return value; }
    public void m_94144_(String text) { value = text.length() > 32 ? text.substring(0, 32) : text; responder.accept(value); }

    // control characters and section signs are not taken
    @Override
    public boolean charTyped(char c, int modifiers) {
        if (!isFocused() || !f_93623_ || c < ' ' || c == 127 || c == '\u00a7') return false;
        // Always appends at the end; the game inserts at the cursor, replacing any selection.
        if (value.length() < 32) m_94144_(value + c);
        return true;
    }

    // Backspace
    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Only Backspace; the game also handles Delete, arrows, Home, End and clipboard shortcuts.
        if (!isFocused() || !f_93623_ || keyCode != 259) return false;
        if (!value.isEmpty()) m_94144_(value.substring(0, value.length() - 1));
        return true;
    }

    @Override
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY) {
        String text = !value.isEmpty() ? value : hint != null && !isFocused() ? hint.getString() : null;
        if (text != null) graphics.m_280056_(font, font.m_92834_(text, width - 8), x + 4, y + (height - 8) / 2, value.isEmpty() ? 0x707070 : 0xE0E0E0, true);
    }
}
