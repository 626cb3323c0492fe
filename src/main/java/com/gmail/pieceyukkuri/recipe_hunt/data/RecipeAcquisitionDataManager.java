/*
 * Maps recipe IDs to how each recipe is obtained: an acquisition type, an optional source and a
 * mob drop rate. As a datapack reload listener, apply turns every recipe_acquisition JSON file
 * into a RecipeEntry through parseEntry, then swaps in a new immutable map. The static lookups
 * read that map. acquisitionTypeOf and conditionalEntryOf pick the first conditional entry from a
 * group of recipe IDs.
 */
package com.gmail.pieceyukkuri.recipe_hunt.data;

import com.gmail.pieceyukkuri.recipe_hunt.recipe.AcquisitionType;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.RecipeEntry;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.logging.LogUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.profiling.ProfilerFiller;

import org.slf4j.Logger;

/**
 * レシピの入手方法を管理するデータパックリスナー。
 * recipe_acquisition/ 以下のJSONを読み込み、レシピIDごとの入手種類・入手元・ドロップ率を保持する。
 */
public class RecipeAcquisitionDataManager extends SimpleJsonResourceReloadListener {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Gson GSON = new GsonBuilder().create();
    private static final String DIRECTORY = "recipe_acquisition";

    /**
     * Replaced as a whole on each reload and never changed in place, so a lookup sees either the
     * old complete map or the new one. It is empty until the first reload.
     */
    private static Map<ResourceLocation, RecipeEntry> entries = Map.of();

    public RecipeAcquisitionDataManager() {
        super(GSON, DIRECTORY);
    }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> resources, ResourceManager resourceManager, ProfilerFiller profiler) {
        // Keyed by the recipe_id inside each file, not by the file name, so two files naming the
        // same recipe collapse into whichever entry is put last.
        Map<ResourceLocation, RecipeEntry> parsed = new HashMap<>();
        for (Map.Entry<ResourceLocation, JsonElement> resource : resources.entrySet()) {
            // A file that is not a JSON object, or that otherwise throws, is logged and skipped; a
            // null from parseEntry means the reason was already logged.
            try {
                RecipeEntry entry = parseEntry(resource.getKey(),
                        GsonHelper.m_13918_(resource.getValue(), "recipe_acquisition entry"));
                if (entry != null) {
                    parsed.put(entry.recipeId(), entry);
                }
            } catch (RuntimeException e) {
                LOGGER.warn("Ignoring recipe_acquisition entry '{}': {}", resource.getKey(), e.getMessage());
            }
        }
        // The immutable copy is published in a single assignment once parsing is done.
        entries = Map.copyOf(parsed);
        LOGGER.info("Loaded {} recipe acquisition entries from {}", entries.size(), DIRECTORY);
    }

    @Nullable
    private static RecipeEntry parseEntry(ResourceLocation file, JsonObject json) {
        // The parse result is checked for null, so a malformed ID string is reported the same way
        // as a missing key.
        ResourceLocation recipeId = json.has("recipe_id") ? ResourceLocation.m_135820_(GsonHelper.m_13906_(json, "recipe_id")) : null;
        if (recipeId == null) {
            LOGGER.warn("Ignoring recipe_acquisition entry '{}': invalid or missing recipe_id", file);
            return null;
        }
        AcquisitionType type;
        try {
            // The type defaults to RANDOM when absent and is matched case-insensitively, so
            // 'random' becomes RANDOM; an unknown name throws IllegalArgumentException and drops
            // the entry.
            type = AcquisitionType.valueOf(GsonHelper.m_13851_(json, "type", "RANDOM").toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            LOGGER.warn("Ignoring recipe_acquisition entry '{}': unknown type", file);
            return null;
        }
        // sourceは任意。指定されていて不正な場合はエントリを無視する
        ResourceLocation source = json.has("source") ? ResourceLocation.m_135820_(GsonHelper.m_13906_(json, "source")) : null;
        // Tells an absent source, which stays null and is allowed, apart from a present one that
        // failed to parse.
        if (json.has("source") && source == null) {
            LOGGER.warn("Ignoring recipe_acquisition entry '{}': invalid source '{}'", file, GsonHelper.m_13906_(json, "source"));
            return null;
        }
        // Defaults to 1.0 when absent; no range check is applied to it here.
        double mobDropRate = GsonHelper.m_144742_(json, "mob_drop_rate", 1.0);
        return new RecipeEntry(recipeId, type, source, mobDropRate);
    }

    /** スクロールが必要な（条件付き）レシピか。エントリ無しは条件付きではない。 */
    public static boolean isConditional(ResourceLocation recipeId) {
        // A recipe with no entry counts as unconditional.
        RecipeEntry entry = entries.get(recipeId);
        return entry != null && entry.isConditional();
    }

    @Nullable
    public static RecipeEntry get(ResourceLocation recipeId) {
        return entries.get(recipeId);
    }

    /**
     * Returns the current immutable snapshot; a later reload publishes a new map and leaves this
     * one unchanged.
     */
    public static Map<ResourceLocation, RecipeEntry> all() {
        return entries;
    }

    /**
     * セット内で最初に見つかった条件付きレシピの種類を返す。
     * 条件付きレシピがセットに無ければRANDOMを返す。
     */
    public static AcquisitionType acquisitionTypeOf(Collection<ResourceLocation> recipeIds) {
        return acquisitionTypeOf(entries, recipeIds);
    }

    /**
     * This overload takes an explicit map, so callers can check a map other than the loaded one;
     * an empty collection yields RANDOM.
     */
    public static AcquisitionType acquisitionTypeOf(Map<ResourceLocation, RecipeEntry> source, Collection<ResourceLocation> recipeIds) {
        RecipeEntry entry = conditionalEntryOf(source, recipeIds);
        return entry != null ? entry.type() : AcquisitionType.RANDOM;
    }

    /** セット内の条件付きレシピのエントリを1件返す（無ければnull）。 */
    @Nullable
    public static RecipeEntry conditionalEntryOf(Map<ResourceLocation, RecipeEntry> source, Collection<ResourceLocation> recipeIds) {
        // Returns the first conditional entry in the collection's iteration order, so when several
        // recipes match, the result depends on that order.
        for (ResourceLocation recipeId : recipeIds) {
            RecipeEntry entry = source.get(recipeId);
            if (entry != null && entry.isConditional()) {
                return entry;
            }
        }
        return null;
    }
}
