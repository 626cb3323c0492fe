/*
 * Hooks ServerRecipeBook.addRecipes at both ends. At the start it can cancel a whole unlock batch,
 * so the method returns zero. At return it follows any successful unlock with the
 * stonecutter-chain unlocks that are now reachable.
 */
package com.gmail.pieceyukkuri.recipe_hunt.mixin;

import com.gmail.pieceyukkuri.recipe_hunt.recipe.RecipeUnlockGate;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.StonecutterChainUnlocker;

import java.util.Collection;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.ServerRecipeBook;
import net.minecraft.world.item.crafting.Recipe;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerRecipeBook.class)
public class ServerRecipeBookMixin {

    /**
     * Cancel recipe-book unlocks that RecipeUnlockGate does not allow.
     */
    @Inject(method = "addRecipes", at = @At("HEAD"), cancellable = true)
    private void recipe_hunt$blockUnauthorizedUnlock(
            Collection<Recipe<?>> recipes, ServerPlayer player,
            CallbackInfoReturnable<Integer> cir) {
        // The gate sees only the player and the batch size, not which recipes are in it. A
        // rejected batch unlocks none of its recipes.
        if (!RecipeUnlockGate.isAllowed(player, recipes.size())) {
            cir.setReturnValue(0);
        }
    }

    /**
     * After recipes are unlocked, also unlock the recipes now reachable
     * through stonecutter chains.
     */
    @Inject(method = "addRecipes", at = @At("RETURN"))
    private void recipe_hunt$unlockStonecutterChains(
            Collection<Recipe<?>> recipes, ServerPlayer player,
            CallbackInfoReturnable<Integer> cir) {
        // A positive return means at least one recipe was added. A zero return, including one set
        // by the gate, skips chain unlocking.
        if (cir.getReturnValueI() > 0) {
            StonecutterChainUnlocker.unlockReachable(player);
        }
    }
}
