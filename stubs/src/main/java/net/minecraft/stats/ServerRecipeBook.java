// Stand-in for Minecraft's ServerRecipeBook: a player's known recipes on the server.
package net.minecraft.stats;

import java.util.Collection;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.Recipe;

public class ServerRecipeBook extends RecipeBook {
    /** Unlocks the recipes not yet known (special ones are never listed); returns how many were added (mixin target). */
    public int addRecipes(Collection<Recipe<?>> recipes, ServerPlayer player) {
        int added = 0;
        for (Recipe<?> recipe : recipes) {
            if (!recipe.m_5598_() && known.add(recipe.m_6423_())) added++;
        }
        return added;
    }

    /** The live set of known ids. */
    public Set<ResourceLocation> known() { return known; }
}
