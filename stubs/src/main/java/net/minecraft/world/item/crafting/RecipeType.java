// Stand-in for Minecraft's RecipeType: the two kinds of recipe Recipe Hunt works with.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<CraftingRecipe> f_44107_ = named("minecraft:crafting");
    RecipeType<StonecutterRecipe> f_44112_ = named("minecraft:stonecutting");

    private static <T extends Recipe<?>> RecipeType<T> named(String id) {
        return new RecipeType<>() {
            @Override
            public String toString() { return id; }
        };
    }
}
