// Stand-in for Minecraft's ShapelessRecipe (also the special crafting recipes).
package net.minecraft.world.item.crafting;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public record ShapelessRecipe(ResourceLocation m_6423_, NonNullList<Ingredient> m_7527_, ItemStack result, boolean m_5598_)
        implements CraftingRecipe {
    public ItemStack m_8043_(RegistryAccess access) { return result; }
}
