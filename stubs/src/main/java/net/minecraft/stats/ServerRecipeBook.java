// Stand-in for Minecraft's ServerRecipeBook.
package net.minecraft.stats;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.Recipe;

public class ServerRecipeBook extends RecipeBook {
    // Mixin target
    public int addRecipes(Collection<Recipe<?>> recipes, ServerPlayer player) {
        int added = 0;
        // Unlike the game, no unlock packet or trigger follows.
        for (Recipe<?> recipe : recipes) if (!recipe.m_5598_() && known.add(recipe.m_6423_())) added++;
        return added;
    }

    public Set<ResourceLocation> known() { return known; }
}
