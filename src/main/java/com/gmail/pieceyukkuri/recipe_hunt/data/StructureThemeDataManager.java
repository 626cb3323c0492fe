/*
 * Loads the JSON files under structure_themes on each resource reload and builds two static
 * lookups from them: each structure to its ordered list of recipe ids, and each recipe id back to
 * one structure. Both lookups are replaced as a whole at the end of apply, and the static getters
 * read whichever maps were stored last, which are empty maps until the first reload.
 * randomRecipesOf narrows recipesOf to the recipes that RecipeAcquisitionDataManager.isConditional
 * rejects.
 */
package com.gmail.pieceyukkuri.recipe_hunt.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.profiling.ProfilerFiller;

import org.slf4j.Logger;

/**
 * 構造物テーマを {@code structure_themes} 配下の JSON データから読み込む。
 *
 * <p>JSON のフォーマットは「構造物 → レシピ群」:
 * <pre>
 * {
 *   "structure": "minecraft:village",
 *   "recipes": [
 *     "recipe_hunt:beginner_recipe_book",
 *     "recipe_hunt:intermediate_recipe_book"
 *   ]
 * }
 * </pre>
 *
 * <p>読み取りは {@link #all()} / {@link #recipesOf(ResourceLocation)} で行う。
 */
public class StructureThemeDataManager extends SimpleJsonResourceReloadListener {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Gson GSON = new GsonBuilder().create();

    private static final String DIRECTORY = "structure_themes";

    /** 構造物 -> そのテーマに属するレシピのリスト（不変）。 */
    private static Map<ResourceLocation, List<ResourceLocation>> recipesByStructure = Map.of();
    /**
     * テーマに現れるレシピのID -> それが属する structure（不変）。複数の structure に同じレシピが
     * 現れる場合は、反復順で先に来たほうを保持し、警告を出す。
     */
    private static Map<ResourceLocation, ResourceLocation> structureByRecipe = Map.of();

    public StructureThemeDataManager() {
        // The parent class gathers every JSON resource under this directory and hands them to
        // apply, keyed by resource id.
        super(GSON, DIRECTORY);
    }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> resources, ResourceManager resourceManager, ProfilerFiller profiler) {
        // 複数のファイルで同じ structure が書かれていた場合に備えてまとめる
        Map<ResourceLocation, Set<ResourceLocation>> parsed = new HashMap<>();

        for (Map.Entry<ResourceLocation, JsonElement> entry : resources.entrySet()) {
            // Any RuntimeException drops the rest of this file only, but recipes already added to
            // the set for its structure stay in it.
            try {
                JsonObject json = GsonHelper.m_13918_(entry.getValue(), DIRECTORY + " entry");
                // A missing structure key gives null here, and so does a null parse result; both
                // cases skip the whole file.
                ResourceLocation structure = json.has("structure") ? ResourceLocation.m_135820_(GsonHelper.m_13906_(json, "structure")) : null;
                if (structure == null) {
                    LOGGER.warn("Ignoring structure_themes entry '{}': invalid or missing structure", entry.getKey());
                    continue;
                }
                // The set is created before any recipe is read, so a file whose recipe list is
                // empty or fails still leaves that structure with an empty list. LinkedHashSet
                // drops repeated ids: files listing [a, b] and [b, c] for one structure give [a,
                // b, c], with file order following the iteration order of the resources map.
                Set<ResourceLocation> recipes = parsed.computeIfAbsent(structure, k -> new LinkedHashSet<>());
                for (JsonElement recipeJson : GsonHelper.m_13933_(json, "recipes")) {
                    String raw = GsonHelper.m_13805_(recipeJson, "recipe id");
                    ResourceLocation recipeId = ResourceLocation.m_135820_(raw);
                    // A null id skips only this recipe, not the file.
                    if (recipeId == null) {
                        LOGGER.warn("Ignoring invalid recipe id '{}' in structure_themes entry '{}'", raw, entry.getKey());
                        continue;
                    }
                    recipes.add(recipeId);
                }
            } catch (RuntimeException e) {
                LOGGER.warn("Ignoring structure_themes entry '{}': {}", entry.getKey(), e.getMessage());
            }
        }

        Map<ResourceLocation, List<ResourceLocation>> byStructure = new HashMap<>();
        Map<ResourceLocation, ResourceLocation> byRecipe = new HashMap<>();
        // parsed is a HashMap, so when a recipe is shared by several structures, this iteration
        // order decides which structure is first and kept.
        for (Map.Entry<ResourceLocation, Set<ResourceLocation>> entry : parsed.entrySet()) {
            byStructure.put(entry.getKey(), List.copyOf(entry.getValue()));
            for (ResourceLocation recipeId : entry.getValue()) {
                // putIfAbsent returns the structure already stored and leaves it in place, so
                // later structures only produce the warning.
                ResourceLocation previous = byRecipe.putIfAbsent(recipeId, entry.getKey());
                if (previous != null) {
                    LOGGER.warn("structure_themes: recipe '{}' is listed in both '{}' and '{}'; the encyclopedia shows '{}'", recipeId, previous, entry.getKey(), previous);
                }
            }
        }
        // Fresh immutable copies replace the old maps, so callers still holding the previous maps
        // keep their old contents.
        recipesByStructure = Map.copyOf(byStructure);
        structureByRecipe = Map.copyOf(byRecipe);
        // The recipe count is the number of distinct recipe ids, so a recipe listed under two
        // structures counts once.
        LOGGER.info("Loaded {} structure theme(s) with {} recipe(s) from {}", recipesByStructure.size(), structureByRecipe.size(), DIRECTORY);
    }

    public static List<ResourceLocation> recipesOf(ResourceLocation structure) {
        // An unknown structure gives an empty immutable list, never null.
        return recipesByStructure.getOrDefault(structure, List.of());
    }

    /** 全構造物のテーマ（不変）。 */
    public static Map<ResourceLocation, List<ResourceLocation>> all() {
        return recipesByStructure;
    }

    /**
     * テーマに現れるレシピのID -> それが属する構造物（{@code structure_themes} データ上の
     * structure）の逆引きマップ（不変）。
     */
    public static Map<ResourceLocation, ResourceLocation> structureByRecipe() {
        return structureByRecipe;
    }

    /**
     * {@link #recipesOf} のうち、{@link RecipeAcquisitionDataManager#isConditional} に
     * 該当しない「通常プール」分のみを返す。
     */
    public static List<ResourceLocation> randomRecipesOf(ResourceLocation structure) {
        // A new mutable list is built on each call, keeping the same order as recipesOf.
        List<ResourceLocation> result = new ArrayList<>();
        for (ResourceLocation recipeId : recipesOf(structure)) {
            if (!RecipeAcquisitionDataManager.isConditional(recipeId)) {
                result.add(recipeId);
            }
        }
        return result;
    }
}
