/*
 * A right click opens the encyclopedia screen on the client, while the server side only returns a
 * result and changes nothing.
 */
package com.gmail.pieceyukkuri.recipe_hunt.item;

import com.gmail.pieceyukkuri.recipe_hunt.client.RecipeEncyclopediaClientHandler;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** レシピ図鑑。右クリックするとクライアントで図鑑の画面を開く。消費しない。 */
public class RecipeEncyclopediaItem extends Item {

    public RecipeEncyclopediaItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // f_46443_ is the level's client-side flag, so only the client opens the screen. Both
        // branches return a holder with the same stack instance, so using the item never shrinks
        // the stack.
        if (level.f_46443_) {
            openScreen();
            return InteractionResultHolder.m_19090_(stack);
        }
        return InteractionResultHolder.m_19096_(stack);
    }

    /** クライアント専用クラスはここからだけ参照するので、サーバー側では読み込まれない。 */
    private static void openScreen() {
        RecipeEncyclopediaClientHandler.openScreen();
    }
}
