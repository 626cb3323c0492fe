// Stand-in for Minecraft's ClientRecipeBook: shows what the server player's recipe book holds (one process).
package net.minecraft.client;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.RecipeBook;
import net.minecraft.stats.ServerRecipeBook;
import net.minecraft.world.item.crafting.Recipe;

public class ClientRecipeBook extends RecipeBook {
    private final ServerRecipeBook source;

    public ClientRecipeBook(ServerRecipeBook source) {
        this.source = source;
    }

    @Override
    public boolean m_12711_(ResourceLocation id) {
        return source.known().contains(id);
    }

    @Override
    public boolean m_12709_(@Nullable Recipe<?> recipe) {
        return recipe != null && m_12711_(recipe.m_6423_());
    }
}
