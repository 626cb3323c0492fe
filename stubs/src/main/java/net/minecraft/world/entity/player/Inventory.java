// Stand-in for Minecraft's player Inventory: 36 slots, 0-8 the hotbar, and the off hand.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

/**
 * Container methods reach only the 36 main slots and never the off hand, unlike the game's 41.
 * stillValid is always true, setChanged does nothing, and clearContent empties only the main
 * slots.
 */
public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_); // the off hand
    public final Player f_35978_;
    public int selected; // the main hand

    public Inventory(Player player) { f_35978_ = player; }

    /** add: false when not all of it fit. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        int max = stack.m_41720_().getMaxStackSize();
        for (ItemStack s : f_35974_) {
            int n = Math.min(max - s.m_41613_(), stack.m_41613_());
            if (!s.m_41619_() && n > 0 && ItemStack.m_150942_(s, stack)) { s.m_41764_(s.m_41613_() + n); stack.m_41774_(n); }
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) if (f_35974_.get(i).m_41619_()) f_35974_.set(i, stack.split(max));
        return stack.m_41619_();
    }

    public void m_150079_(ItemStack stack) { if (!m_36054_(stack)) f_35978_.m_36176_(stack, false); }
    public int countItem(Item item) { return f_35974_.stream().filter(s -> s.m_41720_() == item).mapToInt(ItemStack::m_41613_).sum(); }
    public int m_6643_() { return f_35974_.size(); }
    public boolean m_7983_() { return f_35974_.stream().allMatch(ItemStack::m_41619_); }
    public ItemStack m_8020_(int slot) { return f_35974_.get(slot); }
    public ItemStack m_7407_(int slot, int count) { ItemStack s = f_35974_.get(slot); return s.m_41619_() ? ItemStack.f_41583_ : s.split(count); }
    public ItemStack m_8016_(int slot) { return f_35974_.set(slot, ItemStack.f_41583_); }
    public void m_6836_(int slot, ItemStack stack) { f_35974_.set(slot, stack); }
    public void m_6596_() {}
    public boolean m_6542_(Player player) { return true; }
    public void m_6211_() { f_35974_.clear(); }
}
