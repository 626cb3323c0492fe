package com.gmail.pieceyukkuri.recipe_hunt.loot;

import com.gmail.pieceyukkuri.recipe_hunt.config.RecipeHuntConfig;
import com.gmail.pieceyukkuri.recipe_hunt.data.AllChestsScrollSettingsDataManager;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.RandomRecipePool;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.RecipeConversionGroups;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.mojang.logging.LogUtils;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.Serializer;
import net.minecraft.world.level.storage.loot.providers.number.LootNumberProviderType;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

import org.slf4j.Logger;

/**
 * Loot number provider that defers to the data-pack-driven count range and pool-size scaling: a
 * base count in [minCount, maxCount] (both from
 * {@link com.gmail.pieceyukkuri.recipe_hunt.data.AllChestsScrollSettingsDataManager}) multiplied by
 * the {@link com.gmail.pieceyukkuri.recipe_hunt.data.AllChestsScrollSettingsDataManager} "count
 * multiplier" for the current pool, then by the {@link RecipeHuntConfig#ALL_CHESTS_SCROLL_COUNT_MULTIPLIER}
 * server config, never below 1.
 *
 * <p>Constructed in code only; its serializer rejects both serialization and deserialization.</p>
 *
 * <p>The recipe-pool size that drives the count scaling is built from
 * {@link RecipeConversionGroups} filtered by {@link RandomRecipePool}, and cached against the
 * {@link RecipeManager} instance - it is rebuilt whenever that instance changes.</p>
 */
public class DynamicCountProvider implements NumberProvider {

    public static final DynamicCountProvider INSTANCE = new DynamicCountProvider();

    private static final Logger LOGGER = LogUtils.getLogger();

    private static final LootNumberProviderType TYPE =
            new LootNumberProviderType(new Serializer<DynamicCountProvider>() {
                @Override
                public void m_6170_(JsonObject json, DynamicCountProvider value, JsonSerializationContext ctx) {
                    throw new UnsupportedOperationException(
                            "DynamicCountProvider is constructed in code only and is never serialized");
                }

                @Override
                public DynamicCountProvider m_7561_(JsonObject json, JsonDeserializationContext ctx) {
                    throw new UnsupportedOperationException(
                            "DynamicCountProvider is constructed in code only and is never deserialized");
                }
            });

    @Nullable
    private static RecipeManager cachedRecipeManager;
    private static int cachedRandomPoolSize;
    private static int cachedVanillaPoolSize;

    private DynamicCountProvider() {}

    @Override
    public float m_142688_(LootContext context) {
        int min = AllChestsScrollSettingsDataManager.minCount();
        int max = Math.max(min, AllChestsScrollSettingsDataManager.maxCount());
        int baseCount = min + context.m_230907_().m_188503_(max - min + 1);
        int poolSize = randomPoolSize(context.m_78952_());
        float multiplier = AllChestsScrollSettingsDataManager.countMultiplier(poolSize, cachedVanillaPoolSize);
        float configMultiplier = RecipeHuntConfig.ALL_CHESTS_SCROLL_COUNT_MULTIPLIER.get().floatValue();
        // Always at least one scroll.
        return Math.max(1, Math.round(baseCount * multiplier * configMultiplier));
    }

    /**
     * Number of recipe groups in the {@link RandomRecipePool}-filtered
     * {@link RecipeConversionGroups} of this world, recomputed only when the recipe manager
     * instance changes.
     */
    public static int randomPoolSize(ServerLevel level) {
        RecipeManager recipeManager = level.m_7465_();
        if (recipeManager != cachedRecipeManager) {
            List<List<ResourceLocation>> pool =
                    RandomRecipePool.filter(RecipeConversionGroups.build(recipeManager, level));
            cachedRandomPoolSize = pool.size();
            cachedVanillaPoolSize = (int) pool.stream()
                    .filter(group -> group.stream().allMatch(id -> id.m_135827_().equals("minecraft")))
                    .count();
            cachedRecipeManager = recipeManager;
            LOGGER.info("All-chests scroll pool size: {} recipe groups, vanilla-only: {} "
                            + "(baseline {}, count multiplier {})",
                    cachedRandomPoolSize, cachedVanillaPoolSize,
                    AllChestsScrollSettingsDataManager.isAutoBaseline() ? "auto" : "from json",
                    AllChestsScrollSettingsDataManager.countMultiplier(cachedRandomPoolSize, cachedVanillaPoolSize));
        }
        return cachedRandomPoolSize;
    }

    @Nonnull
    @Override
    public LootNumberProviderType m_142587_() {
        return TYPE;
    }
}
