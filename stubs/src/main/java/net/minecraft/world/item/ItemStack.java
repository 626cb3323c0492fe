// Stand-in for Minecraft's ItemStack: an item, a count and optional NBT.
package net.minecraft.world.item;

import java.util.Objects;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }
    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
    public boolean m_41619_() { return item == null || item == Items.AIR || count <= 0; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int count) { this.count = count; }
    public void m_41774_(int amount) { count -= amount; }
    public ItemStack split(int amount) {
        ItemStack taken = m_41777_();
        taken.count = Math.max(0, Math.min(amount, m_41613_()));
        count -= taken.count;
        return taken;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }
    /**
     * Gives only the item's translated name and ignores any custom name in the tag, which
     * Minecraft shows first.
     */
    public Component m_41786_() { return Component.m_237115_(m_41720_().getDescriptionId()); }
    public boolean m_150930_(Item item) { return m_41720_() == item; }
    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_150930_(b.m_41720_()) && (a.m_41619_() || Objects.equals(a.tag, b.tag)); }
    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) { return m_150942_(a, b); }
}
