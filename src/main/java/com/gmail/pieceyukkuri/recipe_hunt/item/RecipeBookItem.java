/*
 * Recipe book item: when used, it fetches the recipe ids listed under its book id from
 * RecipeBookDataManager, drops any that RecipeAcquisitionDataManager marks as conditional, and
 * passes the rest to RecipeUnlockService.unlock. One book is consumed only when the result reports
 * a new unlock. Otherwise the book is kept and a yellow already-known message is shown.
 */
package com.gmail.pieceyukkuri.recipe_hunt.item;

import com.gmail.pieceyukkuri.recipe_hunt.data.RecipeAcquisitionDataManager;
import com.gmail.pieceyukkuri.recipe_hunt.data.RecipeBookDataManager;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.RecipeUnlockService;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * レシピ本アイテムの右クリック処理。
 * 条件付きレシピは除外する。
 * 全て既知の場合は消費しない。
 */
public class RecipeBookItem extends Item {

    /**
     * Key into RecipeBookDataManager, looked up on every use, so the recipe list is read at use
     * time rather than fixed here.
     */
    private final ResourceLocation bookId;

    public RecipeBookItem(Properties properties, ResourceLocation bookId) {
        super(properties);
        this.bookId = bookId;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // When level.f_46443_ is true the stack is returned untouched; everything below, including
        // the ServerPlayer cast, runs only when it is false.
        if (level.f_46443_) return InteractionResultHolder.m_19096_(stack);

        ServerPlayer serverPlayer = (ServerPlayer) player;
        List<ResourceLocation> eligible = RecipeBookDataManager.getRecipes(bookId).stream()
            .filter(id -> !RecipeAcquisitionDataManager.isConditional(id))
            .toList();
        RecipeUnlockService.UnlockResult result =
            RecipeUnlockService.unlock(serverPlayer, level.m_7465_(), eligible);

        if (!result.hasNewlyUnlocked()) {
            serverPlayer.m_5661_(
                Component.m_237115_("message.recipe_hunt.recipe_book.already_known")
                    .m_130940_(ChatFormatting.YELLOW), true);
            return InteractionResultHolder.m_19090_(stack);
        }
        // Reached only after at least one recipe was newly unlocked; a stack of 3 books becomes 2.
        stack.m_41774_(1);
        return InteractionResultHolder.m_19090_(stack);
    }
}
