/*
 * Holds the drop settings for scrolls added to every chest: a chance, a count range, and a count
 * multiplier that grows with the recipe pool size. As a datapack reload listener, apply merges all
 * all_chests_scroll JSON files, checks the merged values, then publishes them into static fields.
 * The static getters and countMultiplier read those fields. Until the first reload runs, the
 * fields hold the defaults.
 */
package com.gmail.pieceyukkuri.recipe_hunt.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.logging.LogUtils;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.profiling.ProfilerFiller;

import org.slf4j.Logger;

/**
 * 全チェストに巻物を追加するドロップの確率・個数・個数スケール設定。
 * all_chests_scroll/ 以下のJSONを読み込み、後から読んだファイルの値で上書きする。未設定時はデフォルト値
 */
public class AllChestsScrollSettingsDataManager extends SimpleJsonResourceReloadListener {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Gson GSON = new GsonBuilder().create();
    private static final String DIRECTORY = "all_chests_scroll";

    private static final float DEFAULT_CHANCE = 0.7f;
    private static final int DEFAULT_MIN_COUNT = 1;
    private static final int DEFAULT_MAX_COUNT = 3;
    /** baseline_recipe_count の autoキー（値0 または省略）。 */
    public static final int AUTO_BASELINE = 0;
    private static final int DEFAULT_BASELINE_RECIPE_COUNT = AUTO_BASELINE;
    private static final float DEFAULT_SCALING_EXPONENT = 0.5f;
    private static final float DEFAULT_MAX_MULTIPLIER = 3.0f;

    /**
     * Static so callers read them without an instance; each reload replaces them, and between
     * reloads readers see the last published values.
     */
    private static float chance = DEFAULT_CHANCE;
    private static int minCount = DEFAULT_MIN_COUNT;
    private static int maxCount = DEFAULT_MAX_COUNT;
    private static int baselineRecipeCount = DEFAULT_BASELINE_RECIPE_COUNT;
    private static float scalingExponent = DEFAULT_SCALING_EXPONENT;
    private static float maxMultiplier = DEFAULT_MAX_MULTIPLIER;

    public AllChestsScrollSettingsDataManager() {
        super(GSON, DIRECTORY);
    }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> resources, ResourceManager resourceManager, ProfilerFiller profiler) {
        // Starting from defaults means that keys absent from every file, or having no files at
        // all, end up as the defaults.
        float parsedChance = DEFAULT_CHANCE;
        int parsedMinCount = DEFAULT_MIN_COUNT;
        int parsedMaxCount = DEFAULT_MAX_COUNT;
        int parsedBaseline = DEFAULT_BASELINE_RECIPE_COUNT;
        float parsedExponent = DEFAULT_SCALING_EXPONENT;
        float parsedMaxMultiplier = DEFAULT_MAX_MULTIPLIER;

        // それぞれ読み込み、後のファイルにある値で上書きする
        for (Map.Entry<ResourceLocation, JsonElement> resource : resources.entrySet()) {
            // Each key is read with the value carried over from earlier files as the third
            // argument, so a file changes only the keys it names.
            try {
                JsonObject json = GsonHelper.m_13918_(resource.getValue(), "all_chests_scroll settings");
                float chanceValue = GsonHelper.m_13820_(json, "chance", parsedChance);
                int minCount = GsonHelper.m_13824_(json, "min_count", parsedMinCount);
                int maxCount = GsonHelper.m_13824_(json, "max_count", parsedMaxCount);
                int baseline = GsonHelper.m_13824_(json, "baseline_recipe_count", parsedBaseline);
                float exponent = GsonHelper.m_13820_(json, "scaling_exponent", parsedExponent);
                float maxMultiplier = GsonHelper.m_13820_(json, "max_multiplier", parsedMaxMultiplier);

                // These are copied only after all six reads succeed, so a file that throws midway,
                // for example with a non-numeric chance, contributes none of its values.
                parsedChance = chanceValue;
                parsedMinCount = minCount;
                parsedMaxCount = maxCount;
                parsedBaseline = baseline;
                parsedExponent = exponent;
                parsedMaxMultiplier = maxMultiplier;
            } catch (RuntimeException e) {
                LOGGER.warn("Ignoring all_chests_scroll settings '{}': {}", resource.getKey(), e.getMessage());
            }
        }

        // Checks run once on the merged values, and a bad value falls back to the default, not to
        // the value an earlier file gave.
        if (parsedChance < 0.0f || parsedChance > 1.0f) {
            LOGGER.warn("Ignoring invalid all_chests_scroll chance {} (must be 0.0-1.0); falling back to default {}", parsedChance, DEFAULT_CHANCE);
            parsedChance = DEFAULT_CHANCE;
        }
        // Both ends reset together: min 4 with max 2 becomes 1-3, not 4-3.
        if (parsedMinCount < 1 || parsedMaxCount < parsedMinCount) {
            LOGGER.warn("Ignoring invalid all_chests_scroll count range {}-{}; falling back to default {}-{}", parsedMinCount, parsedMaxCount, DEFAULT_MIN_COUNT, DEFAULT_MAX_COUNT);
            parsedMinCount = DEFAULT_MIN_COUNT;
            parsedMaxCount = DEFAULT_MAX_COUNT;
        }
        // Zero is accepted because it is the auto key; only negatives are rejected.
        if (parsedBaseline < 0) {
            LOGGER.warn("Ignoring invalid all_chests_scroll baseline_recipe_count {} (must be >= 1, or 0/omitted for auto); falling back to auto", parsedBaseline);
            parsedBaseline = DEFAULT_BASELINE_RECIPE_COUNT;
        }
        if (parsedExponent < 0.0f) {
            LOGGER.warn("Ignoring invalid all_chests_scroll scaling_exponent {} (must be >= 0); falling back to default {}", parsedExponent, DEFAULT_SCALING_EXPONENT);
            parsedExponent = DEFAULT_SCALING_EXPONENT;
        }
        // A max below 1.0 would be overridden by the 1.0 floor in countMultiplier in any case.
        if (parsedMaxMultiplier < 1.0f) {
            LOGGER.warn("Ignoring invalid all_chests_scroll max_multiplier {} (must be >= 1.0); falling back to default {}", parsedMaxMultiplier, DEFAULT_MAX_MULTIPLIER);
            parsedMaxMultiplier = DEFAULT_MAX_MULTIPLIER;
        }

        // Published only after the checks above, so the getters never return a value outside the
        // accepted ranges.
        chance = parsedChance;
        minCount = parsedMinCount;
        maxCount = parsedMaxCount;
        baselineRecipeCount = parsedBaseline;
        scalingExponent = parsedExponent;
        maxMultiplier = parsedMaxMultiplier;
        LOGGER.info("Loaded all_chests_scroll settings: chance={}, count={}-{}, baseline_recipe_count={}, scaling_exponent={}, max_multiplier={}",
                chance, minCount, maxCount, (baselineRecipeCount == AUTO_BASELINE ? "auto" : baselineRecipeCount), scalingExponent, maxMultiplier);
    }

    /**
     * ランダムプールのレシピ数に応じた個数倍率を返す: (recipes / baseline) ^ exponent を
     * {@code [1.0, max_multiplier]} にクランプ。
     * 少ないレシピ数（基準以下）では倍率1.0を保ち、多いレシピ数では max_multiplier で頭打ちになる。
     *
     * @param randomPoolSize  アイテムのランダムプールに入っているレシピ数
     * @param autoBaseline    auto基準数（baseline_recipe_count = 0/自動 のときに使う）。
     */
    public static float countMultiplier(int randomPoolSize, int autoBaseline) {
        // Auto mode uses the caller's baseline, otherwise the configured one; a baseline below 1,
        // such as an auto baseline of 0, returns 1.0 before the division.
        int baseline = baselineRecipeCount == AUTO_BASELINE ? autoBaseline : baselineRecipeCount;
        if (baseline < 1) {
            return 1.0f;
        }
        // With exponent 0.5, max 3.0 and baseline 10: a pool of 40 gives ratio 4 and multiplier
        // 2.0, a pool of 200 gives about 4.47 clamped to 3.0, and a pool of 5 gives about 0.71
        // raised to 1.0. Exponent 0 always yields 1.0.
        double ratio = (double) randomPoolSize / baseline;
        double multiplier = Math.pow(ratio, scalingExponent);
        return (float) Math.max(1.0, Math.min(multiplier, maxMultiplier));
    }

    /** baseline_recipe_countが自動キー（値0または省略）かどうか。 */
    public static boolean isAutoBaseline() {
        return baselineRecipeCount == AUTO_BASELINE;
    }

    public static float chance() {
        return chance;
    }

    public static int minCount() {
        return minCount;
    }

    public static int maxCount() {
        return maxCount;
    }
}
