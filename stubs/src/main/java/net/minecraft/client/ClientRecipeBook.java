// Stand-in for Minecraft's ClientRecipeBook: a view of the server player's book.
package net.minecraft.client;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.RecipeBook;
import net.minecraft.stats.ServerRecipeBook;
import net.minecraft.world.item.crafting.Recipe;

public class ClientRecipeBook extends RecipeBook {
    private final ServerRecipeBook source;

    /**
     * Reads a server book directly; the real book is packet-synced.
     */
    public ClientRecipeBook(ServerRecipeBook source) { this.source = source; }
    @Override public boolean m_12711_(ResourceLocation id) { return source.known().contains(id); }
    @Override public boolean m_12709_(Recipe<?> recipe) { return recipe != null && m_12711_(recipe.m_6423_()); }
}
