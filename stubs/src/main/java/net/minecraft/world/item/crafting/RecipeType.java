// Stand-in for Minecraft's RecipeType: crafting and stonecutting.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<CraftingRecipe> f_44107_ = new RecipeType<>() {};
    RecipeType<StonecutterRecipe> f_44112_ = new RecipeType<>() {};
}
