// Stand-in for Minecraft's AbstractSelectionList: a vertical, scrollable list of equal-height entries with one selected.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.resources.ResourceLocation;

public abstract class AbstractSelectionList<E extends AbstractSelectionList.Entry<E>>
        implements GuiEventListener, Renderable, NarratableEntry {
    private static final ResourceLocation BACKGROUND = new ResourceLocation("minecraft", "textures/gui/options_background.png");
    private static final int SCROLLBAR_WIDTH = 6;
    protected final Minecraft f_93386_;
    /** itemHeight */
    protected final int f_93387_;
    private final List<E> children = new ArrayList<>();
    /** width, height, y0 (top), y1 (bottom), x1 (right), x0 (left) */
    protected int f_93388_;
    protected int f_93389_;
    protected int f_93390_;
    protected int f_93391_;
    protected int f_93392_;
    protected int f_93393_;
    private double scrollAmount;
    private boolean renderBackground = true;
    private boolean renderTopAndBottom = true;
    /** true while the scrollbar is held with the left button */
    private boolean scrolling;
    @Nullable
    private E selected;

    public AbstractSelectionList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) {
        this.f_93386_ = minecraft;
        this.f_93388_ = width;
        this.f_93389_ = height;
        this.f_93390_ = y0;
        this.f_93391_ = y1;
        this.f_93387_ = itemHeight;
        this.f_93393_ = 0;
        this.f_93392_ = width;
    }

    /** getRowWidth */
    public int m_5759_() {
        return 220;
    }

    /** getRowLeft */
    public int m_5747_() {
        return f_93393_ + f_93388_ / 2 - m_5759_() / 2 + 2;
    }

    /** getRowTop */
    protected int m_7610_(int index) {
        return f_93390_ + 4 - (int) scrollAmount + index * f_93387_;
    }

    /** getScrollbarPosition (x of the scrollbar) */
    protected int m_5756_() {
        return f_93388_ / 2 + 124;
    }

    @Nullable
    public E m_93511_() {
        return selected;
    }

    public void m_6987_(@Nullable E entry) {
        selected = entry;
    }

    public void m_93488_(boolean renderBackground) {
        this.renderBackground = renderBackground;
    }

    public void m_93496_(boolean renderTopAndBottom) {
        this.renderTopAndBottom = renderTopAndBottom;
    }

    public final List<E> m_6702_() {
        return children;
    }

    /** replaceEntries */
    protected void m_5988_(Collection<E> entries) {
        children.clear();
        children.addAll(entries);
    }

    /** addEntry: returns its index. */
    protected int m_7085_(E entry) {
        children.add(entry);
        return children.size() - 1;
    }

    /** getEntryAtPosition: the row under the point, null off the rows (or over the scrollbar). */
    @Nullable
    protected final E m_93412_(double x, double y) {
        int left = m_5747_();
        if (x < left || x >= left + m_5759_() || x >= m_5756_() || y < f_93390_ || y >= f_93391_) return null;
        int offset = (int) Math.floor(y - f_93390_) - 4 + (int) scrollAmount;
        int index = offset / f_93387_;
        return offset >= 0 && index < children.size() ? children.get(index) : null;
    }

    /** setLeftPos */
    public void m_93507_(int x0) {
        f_93393_ = x0;
        f_93392_ = x0 + f_93388_;
    }

    /** getMaxPosition: height of all rows */
    protected int m_5775_() {
        return children.size() * f_93387_;
    }

    public double m_93517_() {
        return scrollAmount;
    }

    /** setScrollAmount, kept within 0..getMaxScroll */
    public void m_93410_(double amount) {
        scrollAmount = Math.max(0, Math.min(amount, m_93518_()));
    }

    /** getMaxScroll */
    public int m_93518_() {
        return Math.max(0, m_5775_() - (f_93391_ - f_93390_ - 4));
    }

    @Override
    public boolean m_5953_(double mouseX, double mouseY) {
        return mouseY >= f_93390_ && mouseY <= f_93391_ && mouseX >= f_93393_ && mouseX <= f_93392_;
    }

    /** A click on a row goes to that row; a left click on the scrollbar starts dragging it. */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        scrolling = button == 0 && m_93518_() > 0 && mouseX >= m_5756_() && mouseX < m_5756_() + SCROLLBAR_WIDTH;
        if (!m_5953_(mouseX, mouseY)) return false;
        E entry = m_93412_(mouseX, mouseY);
        if (entry != null) return entry.m_6375_(mouseX, mouseY, button) || scrolling;
        return button == 0;
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        scrolling = false;
        return false;
    }

    /** Dragging the scrollbar moves the list by the same share of its height. */
    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (button != 0 || !scrolling) return false;
        if (mouseY < f_93390_) {
            m_93410_(0);
        } else if (mouseY > f_93391_) {
            m_93410_(m_93518_());
        } else {
            int track = f_93391_ - f_93390_;
            int thumb = thumbHeight();
            m_93410_(scrollAmount + dragY * Math.max(1.0, Math.max(1, m_93518_()) / (double) Math.max(1, track - thumb)));
        }
        return true;
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        m_93410_(scrollAmount - delta * f_93387_ / 2.0);
        return true;
    }

    private int thumbHeight() {
        int track = f_93391_ - f_93390_;
        return Math.max(Math.min(track * track / Math.max(1, m_5775_()), track - 8), Math.min(32, track));
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (renderBackground) graphics.m_280163_(BACKGROUND, f_93393_, f_93390_, 0, 0, f_93388_, f_93391_ - f_93390_, 32, 32);
        graphics.m_280588_(f_93393_, f_93390_, f_93392_, f_93391_);
        m_239227_(graphics, mouseX, mouseY, partialTick);
        graphics.m_280618_();
        if (renderTopAndBottom) {
            graphics.m_280163_(BACKGROUND, f_93393_, 0, 0, 0, f_93388_, f_93390_, 32, 32);
            graphics.m_280163_(BACKGROUND, f_93393_, f_93391_, 0, 0, f_93388_, f_93389_ - f_93391_, 32, 32);
        }
        int maxScroll = m_93518_();
        if (maxScroll > 0) {
            int bar = m_5756_();
            int thumb = thumbHeight();
            int thumbY = f_93390_ + (int) scrollAmount * (f_93391_ - f_93390_ - thumb) / maxScroll;
            graphics.m_280509_(bar, f_93390_, bar + SCROLLBAR_WIDTH, f_93391_, 0xFF000000);
            graphics.m_280509_(bar, thumbY, bar + SCROLLBAR_WIDTH, thumbY + thumb, 0xFF808080);
        }
    }

    /** renderList: every row that reaches into the list area; the hovered row is told so. */
    protected void m_239227_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        E hovered = m_5953_(mouseX, mouseY) ? m_93412_(mouseX, mouseY) : null;
        int left = m_5747_();
        int width = m_5759_();
        for (int i = 0; i < children.size(); i++) {
            int top = m_7610_(i);
            if (top + f_93387_ >= f_93390_ && top <= f_93391_) {
                E entry = children.get(i);
                entry.m_6311_(graphics, i, top, left, width, f_93387_ - 4, mouseX, mouseY, entry == hovered, partialTick);
            }
        }
    }

    public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
        /** render: one row at (left, top), height is the item height less 4. */
        public abstract void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height,
                                     int mouseX, int mouseY, boolean hovering, float partialTick);
    }
}
