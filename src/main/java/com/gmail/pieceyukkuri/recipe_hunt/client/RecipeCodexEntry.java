package com.gmail.pieceyukkuri.recipe_hunt.client;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * 記録帳の 1 行 (レシピの変換グループ 1 つ分)。
 *
 * @param representativeRecipeId グループの代表 (先頭) のレシピID
 * @param recipeIds              グループの全レシピID
 * @param resultItem             代表レシピの結果アイテム
 * @param displayName            結果アイテムの表示名
 * @param unlocked               ローカルプレイヤーが代表レシピを記録済みか
 */
public record RecipeCodexEntry(ResourceLocation representativeRecipeId, List<ResourceLocation> recipeIds,
                               ItemStack resultItem, String displayName, boolean unlocked) {
}
