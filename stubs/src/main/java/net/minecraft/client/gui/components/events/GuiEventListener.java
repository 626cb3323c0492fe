// Stand-in for Minecraft's GuiEventListener: mouse, key and focus input.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean m_6375_(double mouseX, double mouseY, int button) { return false; }
    default boolean m_6348_(double mouseX, double mouseY, int button) { return false; }
    default boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) { return false; }
    default boolean m_6050_(double mouseX, double mouseY, double delta) { return false; }
    // isMouseOver
    default boolean m_5953_(double mouseX, double mouseY) { return false; }
    // Readable: GLFW key codes (256 Escape, 257 Enter, 259 Backspace)
    default boolean keyPressed(int keyCode, int scanCode, int modifiers) { return false; }
    default boolean charTyped(char c, int modifiers) { return false; }
    /**
     * Defaults here; in the game setFocused and isFocused are abstract.
     */
    default void setFocused(boolean focused) {}
    default boolean isFocused() { return false; }
}
