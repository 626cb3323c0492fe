/*
 * Splits non-special crafting and stonecutting recipes into groups that share one ingredient item
 * set and one result item, and maps each recipe id to its group. Recipes with no such key become
 * one-member groups. Stonecutting recipes unlocked by the stonecutter chains are left out, but the
 * chain data travels with the result. build computes once per recipe manager and reuses the result
 * until a tag update or a client recipe sync clears the cache.
 */
package com.gmail.pieceyukkuri.recipe_hunt.recipe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RecipesUpdatedEvent;
import net.minecraftforge.event.TagsUpdatedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * クラフト・ストーンカッターのレシピを、材料アイテム集合と結果アイテムが同じものごとにグループ化するユーティリティ。
 *
 * <p>材料が1種類に揃わないレシピは単独で1グループになる。
 *
 * <p>{@link #build} の結果は {@link RecipeManager} ごとに {@link WeakHashMap} でキャッシュし、
 * {@link RecipesUpdatedEvent} と {@link TagsUpdatedEvent} でキャッシュを破棄する。
 */
@Mod.EventBusSubscriber(modid = "recipe_hunt", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class RecipeConversionGroups {

    /**
     * @param groups      グループごとの recipeId リスト。
     * @param byRecipeId  recipeId -> そのグループの全 recipeId。
     * @param chains      ストーンカッターチェインの情報。
     */
    public record Groups(List<List<ResourceLocation>> groups,
                         Map<ResourceLocation, List<ResourceLocation>> byRecipeId,
                         StonecutterChains chains) {}

    /**
     * Weak keys let a discarded recipe manager lose its entry, and all access locks on the map
     * because WeakHashMap is not thread-safe.
     */
    private static final Map<RecipeManager, Groups> CACHE = new WeakHashMap<>();

    private RecipeConversionGroups() {}

    public static Groups build(RecipeManager recipeManager, Level level) {
        synchronized (CACHE) {
            Groups cached = CACHE.get(recipeManager);
            if (cached != null) return cached;
        }
        // Computing runs outside the lock, so callers that miss together may each compute, and the
        // later put wins. Level is not part of the key, so the first level seen for a manager
        // decides the cached result.
        Groups built = compute(recipeManager, level);
        synchronized (CACHE) {
            CACHE.put(recipeManager, built);
        }
        return built;
    }

    public static void invalidate() {
        synchronized (CACHE) {
            CACHE.clear();
        }
    }

    /**
     * Tag changes can alter which items an ingredient matches, so all cached groupings are
     * dropped.
     */
    @SubscribeEvent
    public static void onTagsUpdated(TagsUpdatedEvent event) {
        invalidate();
    }

    /**
     * Client-only because the recipe update event is a client event; a recipe sync to the client
     * clears the cache too.
     */
    @Mod.EventBusSubscriber(modid = "recipe_hunt", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static final class ClientEvents {
        private ClientEvents() {}

        @SubscribeEvent
        public static void onRecipesUpdated(RecipesUpdatedEvent event) {
            invalidate();
        }
    }

    private static Groups compute(RecipeManager recipeManager, Level level) {
        List<List<ResourceLocation>> groups = new ArrayList<>();
        Map<ResourceLocation, List<ResourceLocation>> byRecipeId = new HashMap<>();

        List<Recipe<?>> crafting = new ArrayList<>(recipeManager.m_44013_(RecipeType.f_44107_));
        crafting.removeIf(Recipe::m_5598_);

        List<Recipe<?>> stonecutting = new ArrayList<>(recipeManager.m_44013_(RecipeType.f_44112_));
        stonecutting.removeIf(Recipe::m_5598_);

        StonecutterChains chains = StonecutterChains.build(crafting, stonecutting, level);

        // チェインで解放されるストーンカッターレシピはグループ化の対象から外す。
        List<Recipe<?>> targets = new ArrayList<>(crafting);
        for (Recipe<?> recipe : stonecutting) {
            // Every crafting recipe is grouped, but a stonecutting recipe only when the chains do
            // not unlock it.
            if (!chains.isChainUnlocked(recipe.m_6423_())) targets.add(recipe);
        }

        collectGroups(targets, level, groups, byRecipeId);

        return new Groups(List.copyOf(groups), Map.copyOf(byRecipeId), chains);
    }

    /** グループ化のキー (材料アイテム集合と結果アイテム)。 */
    private record GroupKey(Set<Item> ingredientItems, Item resultItem) {}

    private static void collectGroups(List<Recipe<?>> recipes, Level level,
                                       List<List<ResourceLocation>> groups,
                                       Map<ResourceLocation, List<ResourceLocation>> byRecipeId) {
        // Keyed groups keep the order in which their first recipe appeared, but keyless recipes
        // are added at once and so come first: r1 with key K, r2 without a key, r3 with K gives
        // [[r2], [r1, r3]].
        Map<GroupKey, List<ResourceLocation>> keyed = new LinkedHashMap<>();
        for (Recipe<?> recipe : recipes) {
            GroupKey key = computeKey(recipe, level);
            if (key == null) {
                // キーを持たないレシピは単独のグループにする
                List<ResourceLocation> single = List.of(recipe.m_6423_());
                groups.add(single);
                byRecipeId.put(recipe.m_6423_(), single);
                continue;
            }
            keyed.computeIfAbsent(key, k -> new ArrayList<>()).add(recipe.m_6423_());
        }
        for (List<ResourceLocation> mutableGroup : keyed.values()) {
            List<ResourceLocation> group = List.copyOf(mutableGroup);
            groups.add(group);
            for (ResourceLocation id : group) byRecipeId.put(id, group);
        }
    }

    @Nullable
    private static GroupKey computeKey(Recipe<?> recipe, Level level) {
        Set<Item> ingredientItems = singleIngredientItems(recipe);
        if (ingredientItems == null) return null; // 材料が1種類に揃わない
        // Only the result item is in the key, not its count, so the same ingredients giving 1 or 4
        // of one item share a group.
        Item resultItem = recipe.m_8043_(level.m_9598_()).m_41720_();
        return new GroupKey(ingredientItems, resultItem);
    }

    /** 空でない全 ingredient が同じアイテム集合を持つならその集合を返す。揃わない・空なら null。 */
    @Nullable
    static Set<Item> singleIngredientItems(Recipe<?> recipe) {
        Set<Item> ingredientItems = null;
        for (Ingredient ingredient : recipe.m_7527_()) {
            // Empty slots, such as gaps in a shaped grid, are skipped so they cannot break the
            // match.
            if (ingredient.m_43947_()) continue;
            Set<Item> items = new HashSet<>();
            // Slots [X, X] give {X}, slots [X, Y] return null, and two slots that each accept {X,
            // Z} give {X, Z}.
            for (ItemStack stack : ingredient.m_43908_()) items.add(stack.m_41720_());
            if (ingredientItems == null) {
                ingredientItems = items;
            } else if (!ingredientItems.equals(items)) {
                return null; // 材料が一致しない
            }
        }
        // Null also comes back when no ingredient is non-empty or the shared set has no items.
        return (ingredientItems == null || ingredientItems.isEmpty()) ? null : ingredientItems;
    }

}
