// Stand-in for Minecraft's Button: runs OnPress on a click or Enter/Space when focused.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class Button extends AbstractWidget {
    private static final ResourceLocation WIDGETS = new ResourceLocation("minecraft", "textures/gui/widgets.png");
    protected final OnPress onPress;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); }
    @Override protected void onClick() { onPress.m_93750_(this); }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (!f_93623_ || !visible || !isFocused() || keyCode != 257 && keyCode != 32 && keyCode != 335) return false;
        // Unlike the game's buttons, no click sound plays on Enter, Space or keypad Enter.
        onClick();
        return true;
    }

    @Override
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY) {
        int state = !f_93623_ ? 0 : m_5953_(mouseX, mouseY) || isFocused() ? 2 : 1;
        graphics.m_280027_(WIDGETS, x, y, width, height, 20, 4, 200, 20, 0, 46 + state * 20);
        // The label is drawn centred and unclipped; the game scrolls a label too wide for the
        // button.
        graphics.m_280137_(Minecraft.m_91087_().f_91062_, message.getString(), x + width / 2, y + (height - 8) / 2, f_93623_ ? 0xFFFFFF : 0xA0A0A0);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, width = 150, height = 20;

        public Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }

        public Builder m_252987_(int x, int y, int width, int height) {
            this.x = x; this.y = y; this.width = width; this.height = height;
            return this;
        }

        public Button m_253136_() { return new Button(x, y, width, height, message, onPress); }
    }

    public interface OnPress {
        void m_93750_(Button button);
    }
}
