/*
 * Decides on the client whether a stonecutter recipe counts as known. Every recipe does while
 * limited crafting is off, and otherwise only those in the local player's recipe book do. Any
 * player that is not a LocalPlayer is treated as knowing the recipe.
 */
package com.gmail.pieceyukkuri.recipe_hunt.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Recipe;

/**
 * 石切台のクライアント側判定補助。
 * クラフト制限中は、ローカルプレイヤーのレシピ帳で記録済みかどうかを判定する。
 */
public final class StonecutterClientHandler {
    private StonecutterClientHandler() {
    }

    public static boolean isKnown(Player player, Recipe<?> recipe) {
        if (!ClientLimitedCraftingState.isLimitedCrafting()) return true;
        return !(player instanceof LocalPlayer localPlayer) || localPlayer.m_108631_().m_12709_(recipe);
    }
}
