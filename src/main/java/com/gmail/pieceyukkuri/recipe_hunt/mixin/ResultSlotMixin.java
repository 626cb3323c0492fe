/*
 * Redirects each call that ResultSlot.checkTakeAchievements makes to RecipeHolder.m_58395_,
 * sending the holder, player and item list to RecipeUnlockGate.awardUsedRecipesWithoutUnlock
 * instead.
 */
package com.gmail.pieceyukkuri.recipe_hunt.mixin;

import com.gmail.pieceyukkuri.recipe_hunt.recipe.RecipeUnlockGate;

import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.RecipeHolder;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/** クラフト結果を取ったとき、使ったレシピを解放せずに処理する。 */
@Mixin(ResultSlot.class)
public class ResultSlotMixin {

    @Redirect(
            method = "checkTakeAchievements",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/inventory/RecipeHolder;m_58395_(Lnet/minecraft/world/entity/player/Player;Ljava/util/List;)V"))
    private void recipe_hunt$awardWithoutUnlock(RecipeHolder holder, Player player, List<ItemStack> items) {
        RecipeUnlockGate.awardUsedRecipesWithoutUnlock(holder, player, items);
    }
}
