// Stand-in for Minecraft's RecipeHolder: remembers the recipe last used to make a result.
package net.minecraft.world.inventory;

import java.util.Collections;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;

public interface RecipeHolder {
    /** setRecipeUsed */
    void m_6029_(@Nullable Recipe<?> recipe);

    /** getRecipeUsed */
    @Nullable
    Recipe<?> m_7928_();

    /** awardUsedRecipes: as the game, fires the crafted trigger and teaches the player a non-special used recipe. */
    default void m_58395_(Player player, List<ItemStack> items) {
        Recipe<?> recipe = m_7928_();
        if (recipe != null) {
            player.m_280300_(recipe, items);
            if (!recipe.m_5598_()) {
                // awardRecipes: only a server player has a recipe book to teach (a client player's does nothing)
                if (player instanceof ServerPlayer serverPlayer) serverPlayer.m_7281_(Collections.<Recipe<?>>singleton(recipe));
                m_6029_(null);
            }
        }
    }
}
