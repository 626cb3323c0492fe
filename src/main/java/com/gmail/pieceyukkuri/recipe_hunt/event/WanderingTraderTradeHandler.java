/*
 * Adds a rare wandering trader offer that sells one advanced recipe book for two cost stacks,
 * registered through Forge's wanderer trade event.
 */
package com.gmail.pieceyukkuri.recipe_hunt.event;

import com.gmail.pieceyukkuri.recipe_hunt.item.RecipeHuntItems;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 旅の商人のレアトレードにアドバンストレシピ本を追加する。
 *
 * 羊皮紙20枚とエメラルド5個で購入できる、1回限りの取引。
 */
@Mod.EventBusSubscriber(modid = "recipe_hunt", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WanderingTraderTradeHandler {

    private static final int AGED_PARCHMENT_COST = 20;
    private static final int EMERALD_COST = 5;
    /**
     * The offer locks after a single purchase.
     */
    private static final int MAX_USES = 1;
    /**
     * The first cost is adjusted by demand times this multiplier: 20 × 0.05 gives one extra
     * parchment per demand point.
     */
    private static final float PRICE_MULTIPLIER = 0.05f;

    @SubscribeEvent
    public static void onWandererTrades(WandererTradesEvent event) {
        // The lambda is a factory called each time a trader rolls rare trades, so every trader
        // gets a fresh offer; the trader and random arguments go unused.
        event.getRareTrades().add((trader, random) -> new MerchantOffer(
                new ItemStack(RecipeHuntItems.AGED_PARCHMENT.get(), AGED_PARCHMENT_COST),
                new ItemStack(Items.f_42616_, EMERALD_COST),
                new ItemStack(RecipeHuntItems.ADVANCED_RECIPE_BOOK.get()),
                MAX_USES,
                0,  // 経験値なし
                PRICE_MULTIPLIER
        ));
    }
}
