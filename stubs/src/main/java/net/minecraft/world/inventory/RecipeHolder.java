// Stand-in for Minecraft's RecipeHolder: remembers the recipe last used.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;

public interface RecipeHolder {
    void m_6029_(Recipe<?> recipe);
    Recipe<?> m_7928_();

    default void m_58395_(Player player, List<ItemStack> items) {
        Recipe<?> recipe = m_7928_();
        if (recipe == null) return;
        player.m_280300_(recipe, items);
        if (recipe.m_5598_()) return;
        if (player instanceof ServerPlayer serverPlayer) serverPlayer.m_7281_(Set.of(recipe));
        m_6029_(null);
    }
}
