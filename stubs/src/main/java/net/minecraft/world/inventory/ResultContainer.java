// Stand-in for Minecraft's ResultContainer: the one result stack of a menu (every index is that slot).
package net.minecraft.world.inventory;

import javax.annotation.Nullable;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;

public class ResultContainer implements Container, RecipeHolder {
    private ItemStack item = ItemStack.f_41583_;
    @Nullable
    private Recipe<?> recipeUsed;

    public ResultContainer() {}

    public int m_6643_() { return 1; }
    public boolean m_7983_() { return item.m_41619_(); }
    public ItemStack m_8020_(int slot) { return item; }
    /** removeItem: always the whole result. */
    public ItemStack m_7407_(int slot, int count) { return m_8016_(slot); }

    public ItemStack m_8016_(int slot) {
        ItemStack taken = item;
        item = ItemStack.f_41583_;
        return taken;
    }

    public void m_6836_(int slot, ItemStack stack) { item = stack; }
    public void m_6596_() {}
    public boolean m_6542_(Player player) { return true; }
    public void m_6211_() { item = ItemStack.f_41583_; }

    public void m_6029_(@Nullable Recipe<?> recipe) { recipeUsed = recipe; }
    @Nullable
    public Recipe<?> m_7928_() { return recipeUsed; }
}
