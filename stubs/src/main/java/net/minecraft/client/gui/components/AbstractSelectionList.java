// Stand-in for Minecraft's AbstractSelectionList: a scrollable list of rows, one selected.
package net.minecraft.client.gui.components;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;

public abstract class AbstractSelectionList<E extends AbstractSelectionList.Entry<E>> implements GuiEventListener, Renderable, NarratableEntry {
    protected final Minecraft f_93386_;
    protected final int f_93387_; // itemHeight
    private final List<E> children = new ArrayList<>();
    // width, y0 (top), y1 (bottom), x1 (right), x0 (left)
    protected int f_93388_, f_93390_, f_93391_, f_93392_, f_93393_;
    private double scrollAmount;
    private boolean scrolling; // the scrollbar is held with the left button
    private E selected;

    public AbstractSelectionList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) {
        f_93386_ = minecraft; f_93388_ = f_93392_ = width; f_93390_ = y0; f_93391_ = y1; f_93387_ = itemHeight;
    }

    // getRowWidth, getRowLeft, getScrollbarPosition (x of the 6 px scrollbar)
    public int m_5759_() { return 220; }
    public int m_5747_() { return f_93393_ + f_93388_ / 2 - m_5759_() / 2 + 2; }
    protected int m_5756_() { return f_93388_ / 2 + 124; }
    public E m_93511_() { return selected; }
    public void m_6987_(E entry) { selected = entry; }
    // setRenderBackground, setRenderTopAndBottom: never drawn
    public void m_93488_(boolean render) {}
    public void m_93496_(boolean render) {}
    public final List<E> m_6702_() { return children; }
    // replaceEntries
    protected void m_5988_(Collection<E> entries) { children.clear(); children.addAll(entries); }

    // getEntryAtPosition: null off the rows or over the scrollbar
    protected final E m_93412_(double x, double y) {
        int left = m_5747_();
        if (x < left || x >= left + m_5759_() || x >= m_5756_() || y < f_93390_ || y >= f_93391_) return null;
        int offset = (int) Math.floor(y - f_93390_) - 4 + (int) scrollAmount;
        return offset >= 0 && offset / f_93387_ < children.size() ? children.get(offset / f_93387_) : null;
    }

    // setLeftPos
    public void m_93507_(int x0) { f_93393_ = x0; f_93392_ = x0 + f_93388_; }
    public double m_93517_() { return scrollAmount; }
    public void m_93410_(double amount) { scrollAmount = Math.max(0, Math.min(amount, m_93518_())); }
    // getMaxScroll
    public int m_93518_() { return Math.max(0, children.size() * f_93387_ - (f_93391_ - f_93390_ - 4)); }

    @Override
    public boolean m_5953_(double mouseX, double mouseY) { return mouseY >= f_93390_ && mouseY <= f_93391_ && mouseX >= f_93393_ && mouseX <= f_93392_; }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        scrolling = button == 0 && m_93518_() > 0 && mouseX >= m_5756_() && mouseX < m_5756_() + 6;
        if (!m_5953_(mouseX, mouseY)) return false;
        E entry = m_93412_(mouseX, mouseY);
        // Unlike Minecraft, a click an entry handles does not make that entry focused or start
        // dragging.
        return entry != null ? entry.m_6375_(mouseX, mouseY, button) || scrolling : button == 0;
    }

    @Override public boolean m_6348_(double mouseX, double mouseY, int button) { return scrolling = false; }

    // dragging the scrollbar moves the list by the same share of its height
    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (button != 0 || !scrolling) return false;
        int track = f_93391_ - f_93390_, max = m_93518_();
        int thumb = Math.max(Math.min(track * track / Math.max(1, children.size() * f_93387_), track - 8), Math.min(32, track));
        m_93410_(mouseY < f_93390_ ? 0 : mouseY > f_93391_ ? max : scrollAmount + dragY * Math.max(1.0, Math.max(1, max) / (double) Math.max(1, track - thumb)));
        return true;
    }

    @Override public boolean m_6050_(double mouseX, double mouseY, double delta) { m_93410_(scrollAmount - delta * f_93387_ / 2.0); return true; }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Only clips and draws the visible rows; Minecraft's list also paints its scrollbar and an
        // outline around the selected row.
        graphics.m_280588_(f_93393_, f_93390_, f_93392_, f_93391_);
        E hovered = m_5953_(mouseX, mouseY) ? m_93412_(mouseX, mouseY) : null;
        for (int i = 0; i < children.size(); i++) {
            int top = f_93390_ + 4 - (int) scrollAmount + i * f_93387_;
            E entry = children.get(i);
            if (top + f_93387_ >= f_93390_ && top <= f_93391_)
                entry.m_6311_(graphics, i, top, m_5747_(), m_5759_(), f_93387_ - 4, mouseX, mouseY, entry == hovered, partialTick);
        }
        graphics.m_280618_();
    }

    public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
        public abstract void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height,
                                     int mouseX, int mouseY, boolean hovering, float partialTick);
    }
}
