// Stand-in for Minecraft's SimpleContainer: a fixed number of slots.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/**
 * setItem keeps oversized counts, which the game clips to the stack limit, and setChanged notifies
 * nobody.
 */
public class SimpleContainer implements Container {
    private final NonNullList<ItemStack> items;

    public SimpleContainer(int size) { items = NonNullList.m_122780_(size, ItemStack.f_41583_); }
    public int m_6643_() { return items.size(); }
    public ItemStack m_8020_(int slot) { return items.get(slot); }
    public ItemStack m_7407_(int slot, int count) {
        ItemStack taken = items.get(slot).split(count);
        if (!taken.m_41619_()) m_6596_();
        return taken;
    }
    public ItemStack m_8016_(int slot) { return items.set(slot, ItemStack.f_41583_); }
    public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); m_6596_(); }
    public void m_6596_() {}
}
