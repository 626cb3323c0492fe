/*
 * Decides whether a recipe unlock may go ahead. It walks the call stack to the nearest class from
 * a non-vanilla mod and checks that mod against this mod's own id and a configured allow list. The
 * module-to-mod-id table is built on first use and reused. A second helper handles used-recipe
 * processing for plain crafting and stonecutting recipes without unlocking them.
 */
package com.gmail.pieceyukkuri.recipe_hunt.recipe;

import com.gmail.pieceyukkuri.recipe_hunt.config.RecipeHuntConfig;
import com.mojang.logging.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.RecipeHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.fml.ModList;

import org.slf4j.Logger;

/**
 * レシピ解放の呼び出し元 mod をスタックから調べ、許可されていない mod による解放をブロックする。
 */
public final class RecipeUnlockGate {

    private static final Logger LOGGER = LogUtils.getLogger();
    private static final StackWalker WALKER =
            StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

    private static final Set<String> VANILLA_MOD_IDS = Set.of("minecraft", "forge");

    /** モジュール名 -> mod id のマッピング。初回使用時に作成してキャッシュする。 */
    private static volatile Map<String, String> moduleToModId;

    /**
     * Mod ids that have already logged the warning; later blocks by the same mod log at debug
     * level only.
     */
    private static final Set<String> WARNED_MOD_IDS = ConcurrentHashMap.newKeySet();

    private RecipeUnlockGate() {}

    /**
     * レシピ解放要求を許可するかを判定する。
     *
     * @param player      解放対象プレイヤー
     * @param recipeCount 解放しようとするレシピ数 (ログ用)
     * @return {@code true} なら許可、{@code false} なら解放をブロックする
     */
    public static boolean isAllowed(ServerPlayer player, int recipeCount) {
        Optional<String> caller = findCallerModId();
        // 呼び出し元 mod が特定できない場合は許可する。
        if (caller.isEmpty()) return true;

        String modId = caller.get();
        // Only the nearest mod frame counts: if mod A calls mod B and B triggers the unlock, B's
        // id is checked, not A's.
        if (modId.equals("recipe_hunt")
                || RecipeHuntConfig.RECIPE_UNLOCK_ALLOWED_MODS.get().contains(modId)) {
            return true;
        }

        if (WARNED_MOD_IDS.add(modId)) {
            LOGGER.warn("Blocked recipe unlock by mod '{}' ({} recipe(s) for {}). "
                            + "Add it to recipe_unlock.allowed_mods in recipe_hunt-common.toml to allow it. "
                            + "Further blocks by this mod are logged at debug level.",
                    modId, recipeCount, player.m_36316_().getName());
        } else {
            LOGGER.debug("Blocked recipe unlock by mod '{}' ({} recipe(s) for {})",
                    modId, recipeCount, player.m_36316_().getName());
        }
        return false;
    }

    /**
     * 特殊でないクラフト・ストーンカッターのレシピでは、レシピを解放せずに使用レシピの処理だけを行う。
     * それ以外のレシピは {@code holder} の通常処理に任せる。
     */
    public static void awardUsedRecipesWithoutUnlock(RecipeHolder holder, Player player, List<ItemStack> items) {
        Recipe<?> recipe = holder.m_7928_();
        // A null or special recipe, or any recipe outside crafting and stonecutting, falls back to
        // the holder's own award handling.
        if (recipe == null || recipe.m_5598_()
                || (recipe.m_6671_() != RecipeType.f_44107_ && recipe.m_6671_() != RecipeType.f_44112_)) {
            holder.m_58395_(player, items);
            return;
        }

        player.m_280300_(recipe, items);
        // The player is told of the craft with the recipe and items, and then the holder's recipe
        // is set to null without being unlocked.
        holder.m_6029_(null);
    }

    private static Optional<String> findCallerModId() {
        Map<String, String> modules = moduleToModId();
        return WALKER.walk(frames -> frames
                .map(StackWalker.StackFrame::getDeclaringClass)
                // 自クラスのフレームは除外する
                .filter(cls -> cls != RecipeUnlockGate.class)
                .map(cls -> cls.getModule().getName())
                .filter(name -> name != null)
                .map(modules::get)
                .filter(modId -> modId != null && !VANILLA_MOD_IDS.contains(modId))
                .findFirst());
    }

    private static Map<String, String> moduleToModId() {
        // The volatile field is read once into a local, so the null check and the return use the
        // same map.
        Map<String, String> map = moduleToModId;
        if (map == null) {
            // 並行して複数回構築されても結果は同じなので問題ない。
            map = new HashMap<>();
            for (var fileInfo : ModList.get().getModFiles()) {
                if (fileInfo.getMods().isEmpty()) continue;
                // Keyed by the jar's module name; a file with several mods maps only to its first
                // mod id, so frames from any of them report that id.
                map.put(fileInfo.getFile().getSecureJar().name(),
                        fileInfo.getMods().get(0).getModId());
            }
            // The map is filled completely before this volatile write, so no reader sees a partial
            // map.
            moduleToModId = map;
        }
        return map;
    }
}
