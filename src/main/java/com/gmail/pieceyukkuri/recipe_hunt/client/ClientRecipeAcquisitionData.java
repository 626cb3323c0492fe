/*
 * Keeps the client's copies of the synced acquisition settings and the recipe-to-theme map in two
 * volatile fields, and set replaces each field whole.
 */
package com.gmail.pieceyukkuri.recipe_hunt.client;

import com.gmail.pieceyukkuri.recipe_hunt.recipe.RecipeEntry;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * サーバーから同期されたレシピ入手設定のクライアント側のコピー。
 * {@link com.gmail.pieceyukkuri.recipe_hunt.network.SyncRecipeAcquisitionPacket} で更新される。
 */
public final class ClientRecipeAcquisitionData {
    private static volatile Map<ResourceLocation, RecipeEntry> entries = Map.of();
    /** レシピID -> そのレシピが属する構造物テーマ */
    private static volatile Map<ResourceLocation, ResourceLocation> structureThemes = Map.of();

    private ClientRecipeAcquisitionData() {
    }

    public static void set(Map<ResourceLocation, RecipeEntry> newEntries,
                           Map<ResourceLocation, ResourceLocation> newStructureThemes) {
        // Map.copyOf makes immutable snapshots, so later changes to the caller's maps can't reach
        // readers, and it throws on null keys or values. The two fields are written one after the
        // other, so a reader between the writes can see new entries with old themes.
        entries = Map.copyOf(newEntries);
        structureThemes = Map.copyOf(newStructureThemes);
    }

    /** レシピID -> 入手設定（不変） */
    public static Map<ResourceLocation, RecipeEntry> all() {
        return entries;
    }

    /** レシピID -> 構造物テーマ（不変） */
    public static Map<ResourceLocation, ResourceLocation> structureThemes() {
        return structureThemes;
    }
}
