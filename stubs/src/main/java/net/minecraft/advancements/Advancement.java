// Stand-in for Minecraft's Advancement: id and reward recipes from data/<ns>/advancements.
package net.minecraft.advancements;

import com.google.gson.JsonObject;
import java.util.*;
import net.minecraft.resources.ResourceLocation;

public record Advancement(ResourceLocation m_138327_, List<ResourceLocation> getRewardRecipes) {
    /**
     * Keeps only the reward recipes; criteria, display and parent are dropped.
     */
    public static Advancement fromJson(ResourceLocation id, JsonObject json) {
        List<ResourceLocation> recipes = new ArrayList<>();
        JsonObject rewards = json.getAsJsonObject("rewards");
        if (rewards != null && rewards.has("recipes")) rewards.getAsJsonArray("recipes").forEach(e -> recipes.add(new ResourceLocation(e.getAsString())));
        return new Advancement(id, recipes);
    }
}
