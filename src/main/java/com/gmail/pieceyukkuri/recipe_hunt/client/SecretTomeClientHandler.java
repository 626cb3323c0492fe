/*
 * Opens the secret tome screen on the client by handing a fresh SecretTomeScreen to the game
 * client.
 */
package com.gmail.pieceyukkuri.recipe_hunt.client;

import net.minecraft.client.Minecraft;

/**
 * 禁帳のクライアント側ハンドラー。
 * {@link #openScreen()} で禁帳画面を開く。
 */
public final class SecretTomeClientHandler {
    private SecretTomeClientHandler() {
    }

    public static void openScreen() {
        Minecraft.m_91087_().m_91152_(new SecretTomeScreen());
    }
}
