// Stand-in for Minecraft's AbstractContainerScreen: a menu's screen with slot items and labels.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

/**
 * Slots ignore clicks and keys here, unlike the game.
 */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    // imageWidth, imageHeight, titleLabelX, titleLabelY, leftPos, topPos
    protected int f_97726_ = 176, f_97727_ = 166, f_97728_ = 8, f_97729_ = 6, f_97735_, f_97736_;
    protected final T f_97732_;
    protected Slot hoveredSlot;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) { super(title); f_97732_ = menu; }

    @Override public T getMenu() { return f_97732_; }

    @Override protected void m_7856_() { f_97735_ = (f_96543_ - f_97726_) / 2; f_97736_ = (f_96544_ - f_97727_) / 2; }

    // renderBg
    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    // background, widgets, then (at leftPos/topPos) the slots' items and the labels
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_252880_(f_97735_, f_97736_, 0);
        hoveredSlot = null;
        for (Slot slot : f_97732_.f_38839_) {
            if (slot.m_6657_()) graphics.m_280480_(slot.m_7993_(), slot.x, slot.y);
            int sx = f_97735_ + slot.x, sy = f_97736_ + slot.y;
            // No slot highlight or carried stack is drawn, unlike the game.
            if (mouseX >= sx - 1 && mouseX < sx + 17 && mouseY >= sy - 1 && mouseY < sy + 17) hoveredSlot = slot;
        }
        m_280003_(graphics, mouseX, mouseY);
        graphics.m_280168_().m_85849_();
    }

    // renderLabels
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(f_96547_, f_96539_, f_97728_, f_97729_, 0x404040, false);
        graphics.m_280614_(f_96547_, Component.m_237115_("container.inventory"), 8, f_97727_ - 94, 0x404040, false);
    }

    // renderTooltip: the hovered slot's item name
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
        // Shows only the name, even with a stack carried; the game shows the full tooltip, and
        // only when nothing is carried.
        if (hoveredSlot != null && hoveredSlot.m_6657_()) graphics.m_280557_(f_96547_, hoveredSlot.m_7993_().m_41786_(), mouseX, mouseY);
    }

    // closing tells the server side too
    @Override
    public void m_7379_() {
        if (f_96541_.f_91074_ != null) f_96541_.f_91074_.closeContainer();
        super.m_7379_();
    }

    @Override public void removed() { if (f_96541_.f_91074_ != null) f_97732_.m_6877_(f_96541_.f_91074_); }
}
