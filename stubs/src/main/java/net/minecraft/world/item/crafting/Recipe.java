// Stand-in for Minecraft's Recipe: id, type, ingredients and result.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public interface Recipe<C extends Container> {
    /** getResultItem: the recipe's own result stack (copy before changing it). */
    ItemStack m_8043_(RegistryAccess access);

    ResourceLocation m_6423_();

    RecipeType<?> m_6671_();

    /** isSpecial: dynamic recipes the recipe book does not list. */
    default boolean m_5598_() { return false; }

    default NonNullList<Ingredient> m_7527_() { return NonNullList.m_122779_(); }
}
