/*
 * Replaces the result slot's call to ResultContainer.m_58395_ inside m_142406_ with
 * RecipeUnlockGate.awardUsedRecipesWithoutUnlock. The same container, player and item list are
 * passed, so taking a stonecutter result runs the gate's award logic instead of vanilla's.
 */
package com.gmail.pieceyukkuri.recipe_hunt.mixin;

import com.gmail.pieceyukkuri.recipe_hunt.recipe.RecipeUnlockGate;

import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/** 石切台の結果スロット (StonecutterMenu の匿名クラス) で、使ったレシピを解放せずに処理する。 */
@Mixin(targets = "net.minecraft.world.inventory.StonecutterMenu$2")
public class StonecutterResultSlotMixin {

    @Redirect(
            method = "m_142406_",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/inventory/ResultContainer;m_58395_(Lnet/minecraft/world/entity/player/Player;Ljava/util/List;)V"))
    private void recipe_hunt$awardWithoutUnlock(ResultContainer holder, Player player, List<ItemStack> items) {
        // The arguments pass through unchanged, and the vanilla call is not made at all.
        RecipeUnlockGate.awardUsedRecipesWithoutUnlock(holder, player, items);
    }
}
