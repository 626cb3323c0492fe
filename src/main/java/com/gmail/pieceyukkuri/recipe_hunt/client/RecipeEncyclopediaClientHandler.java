/*
 * Opens the recipe encyclopedia by handing a fresh RecipeEncyclopediaScreen to the game client,
 * and keeps no state.
 */
package com.gmail.pieceyukkuri.recipe_hunt.client;

import net.minecraft.client.Minecraft;

/** クライアントで記録帳の画面を開く */
public final class RecipeEncyclopediaClientHandler {
    private RecipeEncyclopediaClientHandler() {
    }

    public static void openScreen() {
        Minecraft.m_91087_().m_91152_(new RecipeEncyclopediaScreen());
    }
}
