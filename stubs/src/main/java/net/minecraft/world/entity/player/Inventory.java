// Stand-in for Minecraft's player Inventory: 36 main slots (0-8 hotbar), adds by merging then filling empty slots.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final Player f_35978_;
    /** Selected hotbar slot (the main hand). */
    public int selected;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    public ItemStack getSelected() { return f_35974_.get(selected); }

    /** add: merges into matching stacks, then fills empty slots; false when not all of it fit (the rest stays in stack). */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        int max = stack.m_41720_().getMaxStackSize();
        for (ItemStack s : f_35974_) {
            if (stack.m_41619_()) break;
            if (!s.m_41619_() && s.m_41613_() < max && ItemStack.isSameItemSameTags(s, stack)) {
                int moved = Math.min(max - s.m_41613_(), stack.m_41613_());
                s.m_41764_(s.m_41613_() + moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                ItemStack part = stack.m_41777_();
                part.m_41764_(Math.min(max, stack.m_41613_()));
                stack.m_41774_(part.m_41613_());
                f_35974_.set(i, part);
            }
        }
        return stack.m_41619_();
    }

    /** placeItemBackInInventory: adds, dropping what does not fit. */
    public void m_150079_(ItemStack stack) {
        if (!m_36054_(stack) && !stack.m_41619_()) f_35978_.m_36176_(stack, false);
    }

    public int countItem(Item item) {
        int n = 0;
        for (ItemStack s : f_35974_) if (s.m_41720_() == item) n += s.m_41613_();
        return n;
    }

    // Container
    public int m_6643_() { return f_35974_.size(); }

    public boolean m_7983_() {
        for (ItemStack s : f_35974_) if (!s.m_41619_()) return false;
        return true;
    }

    public ItemStack m_8020_(int slot) {
        return slot >= 0 && slot < f_35974_.size() ? f_35974_.get(slot) : ItemStack.f_41583_;
    }

    public ItemStack m_7407_(int slot, int count) {
        ItemStack s = m_8020_(slot);
        if (s.m_41619_() || count <= 0) return ItemStack.f_41583_;
        ItemStack taken = s.m_41777_();
        taken.m_41764_(Math.min(count, s.m_41613_()));
        s.m_41774_(taken.m_41613_());
        if (s.m_41619_()) f_35974_.set(slot, ItemStack.f_41583_);
        return taken;
    }

    public ItemStack m_8016_(int slot) {
        ItemStack s = m_8020_(slot);
        if (!s.m_41619_()) f_35974_.set(slot, ItemStack.f_41583_);
        return s;
    }

    public void m_6836_(int slot, ItemStack stack) { f_35974_.set(slot, stack); }

    public void m_6596_() {}

    public boolean m_6542_(Player player) { return true; }

    public void m_6211_() { f_35974_.clear(); }
}
