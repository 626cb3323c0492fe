// Stand-in for Minecraft's Slot: one container slot shown in a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int slot;
    /** Index in the menu's slot list (set by addSlot). */
    public int index;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    /** mayPlace */
    public boolean m_5857_(ItemStack stack) { return true; }

    /** onTake */
    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }

    public boolean m_6657_() { return !m_7993_().m_41619_(); }
    public ItemStack m_7993_() { return container.m_8020_(slot); }

    /** onQuickCraft(new, old): the game only counts crafted items here; nothing to do in the stand-in. */
    public void m_40234_(ItemStack newStack, ItemStack oldStack) {}

    /** set */
    public void m_5852_(ItemStack stack) {
        container.m_6836_(slot, stack);
        m_6654_();
    }

    /** setChanged */
    public void m_6654_() { container.m_6596_(); }

    public ItemStack remove(int count) { return container.m_7407_(slot, count); }

    public int getMaxStackSize(ItemStack stack) { return Math.min(container.getMaxStackSize(), stack.getMaxStackSize()); }

    /** A click that picks up the whole stack: removes it and runs onTake. */
    public ItemStack take(Player player) {
        if (!m_6657_()) return ItemStack.f_41583_;
        ItemStack taken = remove(m_7993_().m_41613_());
        m_142406_(player, taken);
        return taken;
    }
}
