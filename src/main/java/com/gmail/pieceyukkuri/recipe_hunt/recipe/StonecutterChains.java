/*
 * Builds a directed graph from single-ingredient crafting and stonecutting recipes, with edges
 * from an input item to a result item, and finds which stonecutting recipes can also be reached
 * through chains of crafting recipes and stonecutting recipes already accepted. build fills the
 * edge map and the accepted target list once, through repeated reachability passes. The instance
 * then answers isChainUnlocked by recipe ID. findUnlockable rechecks the accepted targets against
 * a caller-supplied set of known recipes. Both collections are copied into immutable ones, so an
 * instance is read-only after construction.
 */
package com.gmail.pieceyukkuri.recipe_hunt.recipe;

import com.mojang.logging.LogUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;

import org.slf4j.Logger;

/**
 * 石工台レシピのうち、クラフトの連鎖で到達可能なものを判定する到達可能性解析。
 *
 * <p>単一材料のクラフト/石工レシピを「投入アイテム→結果アイテム」の有向グラフとして扱い、
 * 最小不動点反復で連鎖対象の石工レシピを確定する。
 */
public final class StonecutterChains {
    private static final Logger LOGGER = LogUtils.getLogger();

    /** アイテムから結果アイテムへのエッジ（クラフト/石工の有向グラフ辺）。 */
    private record Edge(ResourceLocation recipeId, Item result) {}

    /** 投入アイテムごとの出辺。 */
    private final Map<Item, List<Edge>> edgesFrom;

    /** クラフトの連鎖で到達可能と判定された石工レシピ。 */
    private final List<Target> chainTargets;

    /** chainTargets のレシピID集合。 */
    private final Set<ResourceLocation> chainRecipeIds;

    /** 石工レシピの投入アイテム群と結果アイテム。 */
    private record Target(ResourceLocation recipeId, Set<Item> inputs, Item result) {}

    private StonecutterChains(Map<Item, List<Edge>> edgesFrom,
                              List<Target> chainTargets) {
        this.edgesFrom = edgesFrom;
        this.chainTargets = chainTargets;
        Set<ResourceLocation> ids = new HashSet<>();
        for (Target target : chainTargets) {
            ids.add(target.recipeId());
        }
        // The IDs are snapshotted into an immutable set, so isChainUnlocked is a single set
        // lookup.
        this.chainRecipeIds = Set.copyOf(ids);
    }

    static StonecutterChains build(List<Recipe<?>> crafting, List<Recipe<?>> stonecutting, Level level) {
        long start = System.nanoTime();
        Map<Item, List<Edge>> edgesFrom = new HashMap<>();

        // クラフト辺
        addEdges(crafting, level, edgesFrom);

        // 石工エッジ：単一材料の石工レシピのみ対象
        List<Target> candidates = addEdges(stonecutting, level, edgesFrom);

        // クラフトレシピは全て既知という仮定
        Set<ResourceLocation> craftingIds = new HashSet<>();
        for (Recipe<?> r : crafting) {
            craftingIds.add(r.m_6423_());
        }

        // 最小不動点反復：クラフトレシピと、既に連鎖対象と判定された石工レシピの辺だけを使って
        // 投入から結果に到達できる石工レシピを追加し、変化が無くなるまで繰り返す
        Set<ResourceLocation> chainIds = new HashSet<>();
        List<Target> chainTargets = new ArrayList<>();
        List<Target> remaining = new ArrayList<>(candidates);
        boolean changed = true;
        // A target's own edge never counts before it is accepted, so a target cannot justify
        // itself. Example: target B needs input X, a crafting edge X→Y, then accepted stonecutting
        // recipe A for Y→Z. If B precedes A in the list, pass one rejects B and accepts A. Pass
        // two accepts B, and pass three changes nothing and ends the loop.
        while (changed) {
            changed = false;
            for (Iterator<Target> it = remaining.iterator(); it.hasNext(); ) {
                Target t = it.next();
                if (reachable(edgesFrom, t.inputs(), t.result(),
                        e -> craftingIds.contains(e.recipeId()) || chainIds.contains(e.recipeId()))) {
                    chainTargets.add(t);
                    chainIds.add(t.recipeId());
                    it.remove();
                    changed = true;
                }
            }
        }

        // The third count covers the single-ingredient stonecutting recipes that were not accepted
        // through any chain.
        LOGGER.info("Stonecutter chain unlock: {} of {} stonecutter recipes are unlocked via crafting chains, {} are obtainable on their own ({} ms)",
                chainTargets.size(), candidates.size(), candidates.size() - chainTargets.size(),
                (System.nanoTime() - start) / 1_000_000);
        return new StonecutterChains(Map.copyOf(edgesFrom), List.copyOf(chainTargets));
    }

    private static List<Target> addEdges(List<Recipe<?>> recipes, Level level, Map<Item, List<Edge>> edgesFrom) {
        List<Target> added = new ArrayList<>();
        for (Recipe<?> recipe : recipes) {
            Set<Item> inputs = RecipeConversionGroups.singleIngredientItems(recipe);
            // A null input set skips the recipe entirely, so it adds neither an edge nor a target.
            if (inputs == null) continue;
            Item result = recipe.m_8043_(level.m_9598_()).m_41720_();
            Edge edge = new Edge(recipe.m_6423_(), result);
            for (Item input : inputs) {
                // One Edge instance is shared by every alternative input item, so any of them
                // leads to the same result.
                edgesFrom.computeIfAbsent(input, k -> new ArrayList<>()).add(edge);
            }
            added.add(new Target(recipe.m_6423_(), Set.copyOf(inputs), result));
        }
        return added;
    }

    /** 石工台レシピがクラフトの連鎖で到達可能と判定されているか。 */
    public boolean isChainUnlocked(ResourceLocation recipeId) {
        return chainRecipeIds.contains(recipeId);
    }

    /**
     * 連鎖対象の石工レシピのうち、まだ既知でなく、既知レシピの辺だけで投入アイテムから
     * 結果アイテムに到達できるもののIDを、見つかった順に返す。
     */
    public List<ResourceLocation> findUnlockable(Predicate<ResourceLocation> known) {
        // 到達可能性は単一起点＝投入アイテム1点なので、投入ごとに反復をまとめる
        Map<Item, List<Target>> pendingByInput = new LinkedHashMap<>();
        for (Target target : chainTargets) {
            if (!known.test(target.recipeId())) {
                for (Item input : target.inputs()) {
                    pendingByInput.computeIfAbsent(input, k -> new ArrayList<>()).add(target);
                }
            }
        }
        Set<ResourceLocation> unlockable = new HashSet<>();
        List<ResourceLocation> ordered = new ArrayList<>();
        for (var entry : pendingByInput.entrySet()) {
            Set<Item> reach = reachableItems(edgesFrom, Set.of(entry.getKey()),
                    edge -> known.test(edge.recipeId()));
            for (Target target : entry.getValue()) {
                // A target with several inputs is listed under each of them. The set add returns
                // false on repeats, so each ID is listed once, at the first input whose search
                // reaches its result.
                if (reach.contains(target.result()) && unlockable.add(target.recipeId())) {
                    ordered.add(target.recipeId());
                }
            }
        }
        return ordered;
    }

    /** 不動点判定：from から usable なエッジを辿って to に達するか。 */
    private static boolean reachable(Map<Item, List<Edge>> edgesFrom,
                                     Set<Item> from, Item to, Predicate<Edge> usable) {
        // A start item counts only when an edge produces it, so a result equal to an input needs a
        // cycle back to it.
        return reachableItems(edgesFrom, from, usable).contains(to);
    }

    /**
     * 不動点判定の行き先集合版：from から usable なエッジで到達できるアイテムの集合。
     * from のアイテム自身は、辿ったエッジの結果として現れた場合のみ含む。
     */
    private static Set<Item> reachableItems(Map<Item, List<Edge>> edgesFrom,
                                            Set<Item> from, Predicate<Edge> usable) {
        // visited is seeded with the start items so they are never re-queued, while reached starts
        // empty. Example: from {X}, the edges X→Y and Y→X give {Y, X}, while only X→Y gives {Y}.
        Set<Item> visited = new HashSet<>(from);
        Set<Item> reached = new HashSet<>();
        Deque<Item> queue = new ArrayDeque<>(from);
        while (!queue.isEmpty()) {
            Item item = queue.poll();
            for (Edge edge : edgesFrom.getOrDefault(item, List.of())) {
                if (!usable.test(edge)) continue;
                reached.add(edge.result());
                if (visited.add(edge.result())) {
                    queue.add(edge.result());
                }
            }
        }
        return reached;
    }

}
