// Stand-in for Minecraft's Slot: one container slot shown in a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * onQuickCraft ignores its stacks, unlike the game's count-difference hook. The added take removes
 * the whole stack and then fires onTake.
 */
public class Slot {
    public final Container container;
    private final int slot;
    public final int x, y;

    public Slot(Container container, int slot, int x, int y) { this.container = container; this.slot = slot; this.x = x; this.y = y; }
    public boolean m_5857_(ItemStack stack) { return true; }
    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }
    public boolean m_6657_() { return !m_7993_().m_41619_(); }
    public ItemStack m_7993_() { return container.m_8020_(slot); }
    public void m_40234_(ItemStack newStack, ItemStack oldStack) {}
    public void m_5852_(ItemStack stack) { container.m_6836_(slot, stack); m_6654_(); }
    public void m_6654_() { container.m_6596_(); }
    public ItemStack remove(int count) { return container.m_7407_(slot, count); }

    // readable, for the host
    public ItemStack take(Player player) {
        ItemStack taken = remove(m_7993_().m_41613_());
        if (!taken.m_41619_()) m_142406_(player, taken);
        return taken;
    }
}
