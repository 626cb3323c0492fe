/*
 * Keeps the client's copy of the flag in a volatile static, so a write on one thread is seen by
 * reads on another without locking.
 */
package com.gmail.pieceyukkuri.recipe_hunt.client;

/**
 * サーバーから同期された doLimitedCrafting のクライアント側の値。
 * 同期前はゲームルールの既定値 (false) とみなす。
 */
public final class ClientLimitedCraftingState {
    private static volatile boolean limitedCrafting;

    private ClientLimitedCraftingState() {
    }

    public static void set(boolean value) {
        limitedCrafting = value;
    }

    public static boolean isLimitedCrafting() {
        return limitedCrafting;
    }
}
