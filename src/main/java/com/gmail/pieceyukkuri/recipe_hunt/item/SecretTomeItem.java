/*
 * An item whose right click opens a screen on the client and whose tooltip shows one gray
 * translated line. On the server a right click only returns a result.
 */
package com.gmail.pieceyukkuri.recipe_hunt.item;

import com.gmail.pieceyukkuri.recipe_hunt.client.SecretTomeClientHandler;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * 秘伝の写本。右クリックするとクライアントで写本の画面を開く。
 * 開くだけでは消費せず、解放パケットの処理で 1 冊消費する。
 */
public class SecretTomeItem extends Item {

    public SecretTomeItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Only the client runs openScreen. Both sides wrap the same held stack unchanged, so using
        // the item is left to whatever handles the screen afterwards.
        if (level.f_46443_) {
            openScreen();
            return InteractionResultHolder.m_19090_(stack);
        }
        return InteractionResultHolder.m_19096_(stack);
    }

    /** クライアント専用クラスはここからだけ参照するので、サーバー側では読み込まれない。 */
    private static void openScreen() {
        SecretTomeClientHandler.openScreen();
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The line is built anew on each tooltip request from tooltip.recipe_hunt.secret_tome; a
        // language without that key shows the key itself.
        tooltip.add(Component.m_237115_("tooltip.recipe_hunt.secret_tome").m_130940_(ChatFormatting.GRAY));
    }
}
