/*
 * Awards a batch of recipes to a player in one call, counting the ones the player already knows
 * and skipping ids the recipe manager does not have.
 */
package com.gmail.pieceyukkuri.recipe_hunt.recipe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;

/**
 * プレイヤーへ指定レシピを解放する処理をまとめたユーティリティ。
 */
public final class RecipeUnlockService {

    private RecipeUnlockService() {}

    /**
     * 指定レシピ群を解放する。
     *
     * <p>存在しないレシピは無視し、既にプレイヤーが解放済みのレシピは新規解放リストから除外される。
     * 実際に新規解放したレシピID一覧を返すので、呼び出し元が必要なら通知するなりログ出力するなりできる。
     *
     * @param recipeIds 1件でも複数件でも可
     */
    public static UnlockResult unlock(ServerPlayer player, RecipeManager recipeManager,
                                      Collection<ResourceLocation> recipeIds) {
        List<ResourceLocation> newlyUnlocked = new ArrayList<>();
        int alreadyKnownCount = 0;

        for (ResourceLocation recipeId : recipeIds) {
            Optional<? extends Recipe<?>> recipeOpt = recipeManager.m_44043_(recipeId);
            // Unknown ids are neither unlocked nor counted, so the result can cover fewer than the
            // input: [a known, b new, x missing] gives newlyUnlocked [b] and a count of 1.
            if (recipeOpt.isEmpty()) continue;

            if (player.m_8952_().m_12709_(recipeOpt.get())) {
                alreadyKnownCount++;
                continue;
            }
            newlyUnlocked.add(recipeId);
        }

        if (!newlyUnlocked.isEmpty()) {
            // All book checks run before this single award, so an id the player lacks that appears
            // twice in the input is listed twice.
            player.m_7902_(newlyUnlocked.toArray(new ResourceLocation[0]));
        }

        return new UnlockResult(newlyUnlocked, alreadyKnownCount);
    }

    /**
     * @param newlyUnlocked  この呼び出しで新たに解放したレシピID。
     * @param alreadyKnownCount 既に解放済みでスキップしたレシピ数。
     */
    public record UnlockResult(List<ResourceLocation> newlyUnlocked, int alreadyKnownCount) {
        /**
         * True only when this call unlocked at least one recipe; recipes the player already knew
         * do not count.
         */
        public boolean hasNewlyUnlocked() {
            return !newlyUnlocked.isEmpty();
        }
    }
}
