// Stand-in for Minecraft's StonecutterRecipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public record StonecutterRecipe(ResourceLocation m_6423_, Ingredient ingredient, ItemStack result) implements Recipe<Container> {
    public RecipeType<?> m_6671_() { return RecipeType.f_44112_; }
    public ItemStack m_8043_(RegistryAccess access) { return result; }
    public NonNullList<Ingredient> m_7527_() { return NonNullList.m_122780_(1, ingredient); }
}
