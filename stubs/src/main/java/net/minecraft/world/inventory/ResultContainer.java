// Stand-in for Minecraft's ResultContainer: one result stack (every index is that slot).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;

public class ResultContainer implements Container, RecipeHolder {
    private ItemStack item = ItemStack.f_41583_;
    private Recipe<?> recipeUsed;

    public int m_6643_() { return 1; }
    public ItemStack m_8020_(int slot) { return item; }
    public ItemStack m_7407_(int slot, int count) { return m_8016_(slot); }
    public ItemStack m_8016_(int slot) { ItemStack taken = item; item = ItemStack.f_41583_; return taken; }
    public void m_6836_(int slot, ItemStack stack) { item = stack; }
    public void m_6596_() {}
    public void m_6029_(Recipe<?> recipe) { recipeUsed = recipe; }
    public Recipe<?> m_7928_() { return recipeUsed; }
}
