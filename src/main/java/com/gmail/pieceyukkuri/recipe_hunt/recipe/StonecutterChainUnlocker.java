/*
 * Unlocks stonecutter recipes for server players when they become reachable through crafting
 * chains, running on login and after a datapack sync sent to all players. Each run builds
 * conversion groups from the recipe manager and asks their chains for unlockable ids, given a
 * predicate over the player's known recipes. It then resolves those ids to recipes and awards
 * them. Awarding can make further recipes reachable, so the search repeats in passes.
 */
package com.gmail.pieceyukkuri.recipe_hunt.recipe;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

/**
 * 石工台レシピがクラフトチェーンで到達可能なとき限定のレシピアンロックの実行。
 *
 * <p>ロジック本体 {@link #unlockReachable(ServerPlayer)} は公開API。
 * リスナーはログイン時と、データパック同期（OnDatapackSyncEvent）に追従する。
 * 到達可能性の判定は {@link StonecutterChains} 参照。
 */
@Mod.EventBusSubscriber(modid = "recipe_hunt", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class StonecutterChainUnlocker {
    private static final Logger LOGGER = LogUtils.getLogger();

    /** 連鎖アンロックの最大反復回数（安全策）。 */
    private static final int MAX_PASSES = 32;

    /** 再入防止用フラグ。 */
    private static final ThreadLocal<Boolean> RUNNING = ThreadLocal.withInitial(() -> false);

    private StonecutterChainUnlocker() {}

    /**
     * プレイヤーのレシピブックの既知レシピから到達可能な石工台レシピをアンロックする。
     * アンロックで新たに到達可能になる分も拾うため、追加が無くなるか {@link #MAX_PASSES} 回に
     * 達するまで繰り返す。
     */
    public static void unlockReachable(ServerPlayer player) {
        // A nested call on the same thread returns at once instead of starting a second run.
        if (RUNNING.get()) {
            return;
        }
        // Resetting the flag in finally means an exception cannot leave this thread permanently
        // blocked from later runs.
        RUNNING.set(true);
        try {
            long start = System.nanoTime();
            RecipeManager recipeManager = player.f_8924_.m_129894_();

            RecipeConversionGroups.Groups groups = RecipeConversionGroups.build(recipeManager, player.m_284548_());
            StonecutterChains chains = groups.chains();

            // The predicate reads the player's state on every call, so recipes awarded in one pass
            // count as known in the next.
            Predicate<ResourceLocation> known = id -> player.m_8952_().m_12711_(id);
            int totalUnlocked = 0;
            for (int pass = 0; pass < MAX_PASSES; pass++) {
                List<ResourceLocation> unlockable = chains.findUnlockable(known);
                List<Recipe<?>> recipes = new ArrayList<>();
                for (ResourceLocation id : unlockable) {
                    // Ids the recipe manager cannot resolve are skipped, and a pass where none
                    // resolve ends the loop.
                    recipeManager.m_44043_(id).ifPresent(recipes::add);
                }
                // Example: pass 0 awards 3, pass 1 awards 1, pass 2 resolves none and breaks,
                // giving totalUnlocked 4.
                if (recipes.isEmpty()) {
                    break;
                }
                player.m_7281_(recipes);
                totalUnlocked += recipes.size();
            }

            // Dividing nanoseconds by 1_000_000.0 gives fractional milliseconds, so 2_500_000 ns
            // logs as 2.5.
            LOGGER.debug(
                    "Stonecutter chain unlock for {}: {} recipe(s) unlocked in {} ms",
                    player.m_36316_().getName(), totalUnlocked,
                    (System.nanoTime() - start) / 1_000_000.0d);
        } finally {
            RUNNING.set(false);
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            unlockReachable(player);
        }
    }

    /**
     * 全プレイヤー向けの同期（getPlayer() が null）のとき、オンラインの全プレイヤーに適用する。
     */
    @SubscribeEvent
    public static void onDatapackSync(OnDatapackSyncEvent event) {
        // A sync aimed at a single player has a non-null player and is ignored here.
        if (event.getPlayer() == null) {
            for (ServerPlayer player : event.getPlayerList().m_11314_()) {
                unlockReachable(player);
            }
        }
    }
}
