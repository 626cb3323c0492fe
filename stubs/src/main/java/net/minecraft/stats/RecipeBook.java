// Stand-in for Minecraft's RecipeBook: the recipe ids a player knows.
package net.minecraft.stats;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;

public class RecipeBook {
    protected final Set<ResourceLocation> known = new HashSet<>();

    public void add(ResourceLocation id) { known.add(id); }
    public boolean m_12709_(Recipe<?> recipe) { return recipe != null && m_12711_(recipe.m_6423_()); }
    public boolean m_12711_(ResourceLocation id) { return known.contains(id); }
}
