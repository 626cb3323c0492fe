// Stand-in for Minecraft's AbstractWidget: a clickable, focusable rectangle.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener, NarratableEntry {
    public int x, y, width, height;
    public boolean f_93623_ = true; // active
    public boolean visible = true;
    protected Component message;
    private boolean focused;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x; this.y = y; this.width = width; this.height = height; this.message = message;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { if (visible) renderWidget(graphics, mouseX, mouseY); }
    protected abstract void renderWidget(GuiGraphics graphics, int mouseX, int mouseY);

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button != 0 || !m_5953_(mouseX, mouseY)) return false;
        // No click sound plays here; the game's widgets play the button-click sound before
        // onClick.
        onClick();
        return true;
    }

    protected void onClick() {}

    @Override
    public boolean m_5953_(double mouseX, double mouseY) { return f_93623_ && visible && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height; }
    @Override public void setFocused(boolean focused) { this.focused = focused; }
    @Override public boolean isFocused() { return focused; }
    /**
     * Writes no narration, unlike the game's widgets, which narrate their message.
     */
    @Override public void m_142291_(NarrationElementOutput output) {}
}
