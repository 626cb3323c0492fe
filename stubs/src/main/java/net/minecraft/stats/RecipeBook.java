// Stand-in for Minecraft's RecipeBook: the set of recipe ids a player knows.
package net.minecraft.stats;

import java.util.HashSet;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;

public class RecipeBook {
    protected final Set<ResourceLocation> known = new HashSet<>();

    public void add(ResourceLocation id) { known.add(id); }

    /** contains(recipe) */
    public boolean m_12709_(@Nullable Recipe<?> recipe) { return recipe != null && known.contains(recipe.m_6423_()); }

    /** contains(id) */
    public boolean m_12711_(ResourceLocation id) { return known.contains(id); }
}
