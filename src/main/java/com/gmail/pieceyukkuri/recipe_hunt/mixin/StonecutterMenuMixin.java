/*
 * Narrows the stonecutter's recipe list after vanilla fills it. The menu's player is captured when
 * the constructor returns, and each time setupRecipeList finishes, the shadowed recipes field is
 * replaced by the subset that player knows. The client delegates the check to
 * StonecutterClientHandler. The server filters only while the boolean game rule GameRules.f_46151_
 * is true, and otherwise keeps every recipe.
 */
package com.gmail.pieceyukkuri.recipe_hunt.mixin;

import com.gmail.pieceyukkuri.recipe_hunt.client.StonecutterClientHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.StonecutterMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.StonecutterRecipe;
import net.minecraft.world.level.GameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * doLimitedCrafting が有効な間、石切台のレシピ一覧を記録済みのレシピだけにする。
 * クライアントとサーバーで同じ一覧になるので、ボタンの番号は両側で同じレシピを指す。
 */
@Mixin(StonecutterMenu.class)
public class StonecutterMenuMixin {

    @Shadow
    private List<StonecutterRecipe> recipes;

    /** このメニューを開いているプレイヤー。 */
    @Unique
    private Player recipe_hunt$player;

    @Inject(method = "<init>(ILnet/minecraft/world/entity/player/Inventory;Lnet/minecraft/world/inventory/ContainerLevelAccess;)V",
            at = @At("RETURN"))
    private void recipe_hunt$rememberPlayer(int containerId, Inventory inventory, ContainerLevelAccess access, CallbackInfo ci) {
        // f_35978_ is the inventory's owner. It is captured at constructor return, so it is set
        // before any later setupRecipeList call triggered by a slot change.
        this.recipe_hunt$player = inventory.f_35978_;
    }

    @Inject(method = "setupRecipeList", at = @At("TAIL"))
    private void recipe_hunt$keepKnownRecipes(Container container, ItemStack stack, CallbackInfo ci) {
        Player player = this.recipe_hunt$player;
        // Without a captured player, vanilla's list is left unfiltered.
        if (player == null) return;

        // A new list is built in vanilla's order. For example, vanilla's [A, B, C] with only C
        // known becomes [C], so button 0 then means C on both client and server.
        List<StonecutterRecipe> known = new ArrayList<>();
        for (StonecutterRecipe recipe : this.recipes) {
            if (recipe_hunt$isKnown(player, recipe)) known.add(recipe);
        }
        // Replacing the field also shrinks the index range that vanilla checks button clicks
        // against, so a button past the known recipes is rejected.
        this.recipes = known;
    }

    private static boolean recipe_hunt$isKnown(Player player, StonecutterRecipe recipe) {
        // On a client level the server's game rules and recipe book are not readable here, so the
        // check is handed to the client handler.
        if (player.m_9236_().f_46443_) return recipe_hunt$isKnownOnClient(player, recipe);
        // On the server, a player object that is not a ServerPlayer keeps every recipe.
        if (!(player instanceof ServerPlayer serverPlayer)) return true;
        // With the game rule off, every recipe stays available, as in vanilla.
        if (!serverPlayer.f_8924_.m_129900_().m_46170_(GameRules.f_46151_).m_46223_()) return true;
        // Otherwise a recipe stays only if the player's server recipe book contains it.
        return serverPlayer.m_8952_().m_12709_(recipe);
    }

    /** クライアント専用クラスはここからだけ参照するので、サーバー側では読み込まれない。 */
    private static boolean recipe_hunt$isKnownOnClient(Player player, StonecutterRecipe recipe) {
        return StonecutterClientHandler.isKnown(player, recipe);
    }
}
