// Stand-in for Minecraft's ShapelessRecipe (also used for the special, dynamic crafting recipes).
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class ShapelessRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack result;
    public final boolean special;

    public ShapelessRecipe(ResourceLocation id, NonNullList<Ingredient> ingredients, ItemStack result, boolean special) {
        this.id = id;
        this.ingredients = ingredients;
        this.result = result;
        this.special = special;
    }

    public ResourceLocation m_6423_() { return id; }
    public ItemStack m_8043_(RegistryAccess access) { return result; }
    public NonNullList<Ingredient> m_7527_() { return ingredients; }
    public boolean m_5598_() { return special; }
}
