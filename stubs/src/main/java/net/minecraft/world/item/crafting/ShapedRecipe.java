// Stand-in for Minecraft's ShapedRecipe: a width x height grid (EMPTY for blanks).
package net.minecraft.world.item.crafting;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public record ShapedRecipe(ResourceLocation m_6423_, int m_44220_, int m_44221_, NonNullList<Ingredient> m_7527_, ItemStack result)
        implements CraftingRecipe {
    public ItemStack m_8043_(RegistryAccess access) { return result; }
}
