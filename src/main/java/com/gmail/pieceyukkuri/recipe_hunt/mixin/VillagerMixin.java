/*
 * Redirects the reputation call inside Villager's price update. For villagers whose profession is
 * not the recipe collector, the full reputation passes through unchanged. For the recipe
 * collector, only the trading gossip portion is clamped before prices are computed.
 */
package com.gmail.pieceyukkuri.recipe_hunt.mixin;

import com.gmail.pieceyukkuri.recipe_hunt.villager.RecipeHuntVillagerProfessions;

import net.minecraft.world.entity.ai.gossip.GossipType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/** レシピ収集家の価格計算で、取引ゴシップによる評判を MAX_TRADING_REPUTATION までに制限する。 */
@Mixin(Villager.class)
public class VillagerMixin {

    /** レシピ収集家の価格計算で数える取引ゴシップ評判の上限。 */
    private static final int MAX_TRADING_REPUTATION = 5;

    /**
     * レシピ収集家の場合、価格計算に使う評判のうち TRADING ゴシップ分だけを
     * 上限で抑え、それ以外の評判はそのまま使う。
     */
    @Redirect(
            method = "updateSpecialPrices",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/npc/Villager;getPlayerReputation(Lnet/minecraft/world/entity/player/Player;)I"))
    private int recipe_hunt$capTradingReputation(Villager self, Player player) {
        int totalReputation = self.m_35532_(player);

        // Compares profession instances by identity against the registered recipe collector.
        if (self.m_7141_().m_35571_() != RecipeHuntVillagerProfessions.RECIPE_COLLECTOR.get()) {
            return totalReputation;
        }

        // Counts only TRADING gossip for this player's UUID, so other gossip kinds stay in the
        // total.
        int tradingReputation = self.m_35517_()
                .m_26195_(player.m_20148_(), type -> type == GossipType.TRADING);
        int cappedTradingReputation = Math.min(tradingReputation, MAX_TRADING_REPUTATION);

        // Example: a total of 30 with 12 from trading becomes 30 − 12 + 5 = 23. A trading value of
        // 5 or less leaves the total unchanged.
        return totalReputation - tradingReputation + cappedTradingReputation;
    }
}
