/*
 * Selects the recipe groups that may take part in random unlocking by dropping each group that
 * holds at least one conditional recipe.
 */
package com.gmail.pieceyukkuri.recipe_hunt.recipe;

import com.gmail.pieceyukkuri.recipe_hunt.data.RecipeAcquisitionDataManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

/**
 * ランダムプールの計算を一元化するユーティリティ。
 */
public final class RandomRecipePool {

    private RandomRecipePool() {}

    /**
     * {@code groups} からランダム可能なグループ (条件付き入手のレシピを1件も含まないグループ) のみを返す。
     *
     * <p>1件でも条件付き入手のレシピを含むグループは、そのグループ全体を除外する。
     */
    public static List<List<ResourceLocation>> filter(RecipeConversionGroups.Groups groups) {
        List<List<ResourceLocation>> pool = new ArrayList<>();
        for (List<ResourceLocation> group : groups.groups()) {
            boolean conditional = group.stream().anyMatch(RecipeAcquisitionDataManager::isConditional);
            // Input order is kept, and an empty group would pass because anyMatch over no elements
            // is false.
            if (!conditional) pool.add(group);
        }
        return pool;
    }
}
