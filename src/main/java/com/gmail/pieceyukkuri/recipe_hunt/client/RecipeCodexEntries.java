/*
 * Builds the codex rows on the client and answers, for each row, how and where its recipes are
 * obtained. collect() walks the conversion groups built from the client level's recipe manager and
 * uses each group's first recipe ID as the row's representative. The other methods read the maps
 * in ClientRecipeAcquisitionData, so they reflect the last sync and find nothing before one
 * arrives.
 */
package com.gmail.pieceyukkuri.recipe_hunt.client;

import com.gmail.pieceyukkuri.recipe_hunt.data.RecipeAcquisitionDataManager;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.AcquisitionType;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.RecipeConversionGroups;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.RecipeEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

/**
 * 記録帳の行 ({@link RecipeCodexEntry}) をクライアントのレシピと同期済みの入手設定から作る。
 */
public final class RecipeCodexEntries {
    private RecipeCodexEntries() {
    }

    /** クライアントのレベルの変換グループから、代表レシピが存在するものをグループ順に返す。 */
    public static List<RecipeCodexEntry> collect() {
        Minecraft minecraft = Minecraft.m_91087_();
        Level level = minecraft.f_91073_;
        LocalPlayer player = minecraft.f_91074_;
        // With no level or player loaded there is no recipe manager or recipe book to read, so the
        // result is empty.
        if (level == null || player == null) return List.of();

        RecipeManager recipeManager = level.m_7465_();
        List<RecipeCodexEntry> entries = new ArrayList<>();
        for (List<ResourceLocation> group : RecipeConversionGroups.build(recipeManager, level).groups()) {
            // Each group must be non-empty, because its first ID stands for the whole row. If the
            // client lacks that recipe the whole group is skipped, even when later members exist.
            Optional<? extends Recipe<?>> recipe = recipeManager.m_44043_(group.get(0));
            if (recipe.isEmpty()) continue;
            // The result is copied so that the row's stack is separate from the recipe's own
            // result stack.
            ItemStack result = recipe.get().m_8043_(level.m_9598_()).m_41777_();
            // The last argument asks the local recipe book only about the representative recipe;
            // the other members of the group are not checked.
            entries.add(new RecipeCodexEntry(group.get(0), group, result, result.m_41786_().getString(),
                    player.m_108631_().m_12709_(recipe.get())));
        }
        return entries;
    }

    public static AcquisitionType acquisitionTypeOf(RecipeCodexEntry entry) {
        // Passes every ID of the group, not just the representative, to the data manager's helper
        // together with the client's synced map.
        return RecipeAcquisitionDataManager.acquisitionTypeOf(ClientRecipeAcquisitionData.all(), entry.recipeIds());
    }

    /** 条件付きの入手元 (モブ・構造物・進捗) の名前。言語ファイルに名前が無ければ null。 */
    @Nullable
    public static Component acquisitionSourceNameOf(RecipeCodexEntry entry) {
        RecipeEntry conditional = RecipeAcquisitionDataManager.conditionalEntryOf(
                ClientRecipeAcquisitionData.all(), entry.recipeIds());
        if (conditional == null || conditional.source() == null) return null;

        ResourceLocation source = conditional.source();
        return switch (conditional.type()) {
            // For a source minecraft:zombie this looks up entity.minecraft.zombie.
            case MOB_KILL -> translatedOrNull("entity." + source.m_135827_() + "." + source.m_135815_());
            case STRUCTURE -> structureNameOf(source);
            // バニラの進捗名は advancements.<カテゴリ>.<名前>.title
            case ADVANCEMENT -> translatedOrNull("advancements."
                    + (source.m_135827_().equals("minecraft") ? "" : source.m_135827_() + ".")
                    + source.m_135815_().replace('/', '.') + ".title");
            // Random drops have no named source.
            case RANDOM -> null;
        };
    }

    /** グループのレシピが属する構造物テーマ。無ければ null。 */
    @Nullable
    public static ResourceLocation structureThemeOf(RecipeCodexEntry entry) {
        // IDs are checked in group order and the first one with a theme wins, so a group whose
        // recipes have mixed themes reports only the earliest.
        for (ResourceLocation recipeId : entry.recipeIds()) {
            ResourceLocation structure = ClientRecipeAcquisitionData.structureThemes().get(recipeId);
            if (structure != null) return structure;
        }
        return null;
    }

    @Nullable
    public static Component structureNameOf(ResourceLocation structure) {
        // For example, minecraft:village gives the key structure.minecraft.village.
        return translatedOrNull("structure." + structure.m_135827_() + "." + structure.m_135815_());
    }

    /** 翻訳が無いとキーがそのまま返るので、そのときは null。 */
    @Nullable
    private static Component translatedOrNull(String key) {
        Component component = Component.m_237115_(key);
        // Resolving a key that has no entry yields the key text itself, so equality means the
        // entry is missing. A translation whose text happens to equal its own key is also treated
        // as missing.
        return component.getString().equals(key) ? null : component;
    }
}
