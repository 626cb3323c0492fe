/*
 * An item that behaves as a plain Item apart from adding one gray translated line to its tooltip.
 */
package com.gmail.pieceyukkuri.recipe_hunt.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/** 古びた羊皮紙。レシピコレクターとの取引と、写本台でのスクロール複製に使う。 */
public class AgedParchmentItem extends Item {

    public AgedParchmentItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The line is added on every tooltip request whatever the flag. If a language file lacks
        // the key, the raw key is shown.
        tooltip.add(Component.m_237115_("tooltip.recipe_hunt.aged_parchment").m_130940_(ChatFormatting.GRAY));
    }
}
