/*
 * Reads JSON files from the recipe_books directory on each resource reload and turns each file's
 * "recipes" array into a list of recipe IDs keyed by that file's resource ID. apply builds a new
 * map and then swaps it into the static field, which the static getters read. Until the first
 * reload completes, the map is empty.
 */
package com.gmail.pieceyukkuri.recipe_hunt.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.profiling.ProfilerFiller;

import org.slf4j.Logger;

/**
 * レシピブックのデータを管理するマネージャークラス。
 * recipe_books/ 以下のJSONを読み込む。
 */
public class RecipeBookDataManager extends SimpleJsonResourceReloadListener {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Gson GSON = new GsonBuilder().create();
    private static final String DIRECTORY = "recipe_books";

    /**
     * Never changed in place; apply replaces it with a new unmodifiable map.
     */
    private static Map<ResourceLocation, List<ResourceLocation>> books = Map.of();

    public RecipeBookDataManager() {
        super(GSON, DIRECTORY);
    }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> resources, ResourceManager resourceManager, ProfilerFiller profiler) {
        // The result is collected here first, so the shared map changes only once, after every
        // entry has been processed.
        Map<ResourceLocation, List<ResourceLocation>> parsed = new HashMap<>();
        for (Map.Entry<ResourceLocation, JsonElement> entry : resources.entrySet()) {
            // A RuntimeException while reading one entry drops only that book, and the remaining
            // books still load.
            try {
                List<ResourceLocation> recipeIds = new ArrayList<>();
                JsonObject json = GsonHelper.m_13918_(entry.getValue(), "recipe book");
                JsonArray recipes = GsonHelper.m_13933_(json, "recipes");
                for (JsonElement recipeElement : recipes) {
                    // A non-primitive element, such as an object or array, has no string value, so
                    // its JSON text is used for the warning instead.
                    String raw = recipeElement.isJsonPrimitive() ? recipeElement.getAsString() : recipeElement.toString();
                    // Only primitive elements are parsed; a null result counts as invalid, and
                    // that ID is skipped without rejecting the rest of the book.
                    ResourceLocation recipeId = recipeElement.isJsonPrimitive() ? ResourceLocation.m_135820_(raw) : null;
                    if (recipeId == null) {
                        LOGGER.warn("Ignoring invalid recipe id '{}' in recipe book '{}'", raw, entry.getKey());
                        continue;
                    }
                    recipeIds.add(recipeId);
                }
                // Keeps file order and any duplicates, and stores an unmodifiable list.
                parsed.put(entry.getKey(), List.copyOf(recipeIds));
            } catch (RuntimeException e) {
                LOGGER.warn("Ignoring recipe book '{}': {}", entry.getKey(), e.getMessage());
            }
        }
        books = Map.copyOf(parsed);
        LOGGER.info("Loaded {} recipe book(s) from {}", books.size(), DIRECTORY);
    }

    public static List<ResourceLocation> getRecipes(ResourceLocation bookId) {
        // An unknown book ID returns an empty list rather than null.
        return books.getOrDefault(bookId, List.of());
    }

    public static Map<ResourceLocation, List<ResourceLocation>> all() {
        // Returns the unmodifiable map itself, so callers cannot alter the loaded books.
        return books;
    }
}
