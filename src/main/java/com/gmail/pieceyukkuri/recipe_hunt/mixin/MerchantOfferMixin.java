/*
 * Mixin into MerchantOffer that changes getCostA and satisfiedBy for offers involving this mod's
 * items. The getCostA head hook returns early when the cost stack is a scroll or book, so the
 * constant replacement below applies only to offers with other cost items. For those offers, the
 * minimum price is chosen from the result item and scaled by the configured price. satisfiedBy is
 * overridden only for scroll-cost offers; all others run the vanilla check.
 */
package com.gmail.pieceyukkuri.recipe_hunt.mixin;

import com.gmail.pieceyukkuri.recipe_hunt.config.RecipeHuntConfig;
import com.gmail.pieceyukkuri.recipe_hunt.item.RecipeBookItem;
import com.gmail.pieceyukkuri.recipe_hunt.item.RecipeHuntItems;
import com.gmail.pieceyukkuri.recipe_hunt.item.RecipeScrollItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.common.ForgeConfigSpec;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * この mod のアイテムに関わる村人トレードの価格と支払い判定を調整する。
 *
 * (1) getCostA(): 支払いがスクロールまたはレシピ本のトレードでは、価格補正をせず
 * 基本コストのコピーをそのまま返す。
 *
 * (2) getCostA(): この mod の商品の最低価格を、設定価格に比例して引き上げる。
 *
 * (3) satisfiedBy(): 支払いがスクロールのトレードでは、どのスクロールでも受け付ける。
 */
@Mixin(MerchantOffer.class)
public class MerchantOfferMixin {

    /** 価格設定がデフォルト値のときの最低価格 */
    private static final int MIN_RECIPE_SCROLL_PRICE = 5;
    /**
     * Like the scroll minimum, these are the floors used when the matching config value equals its
     * default.
     */
    private static final int MIN_INTERMEDIATE_RECIPE_BOOK_PRICE = 40;
    private static final int MIN_SECRET_TOME_PRICE = 30;
    private static final int MIN_RECIPE_ENCYCLOPEDIA_PRICE = 5;

    @Inject(method = "getCostA", at = @At("HEAD"), cancellable = true)
    private void recipe_hunt$keepRecipeItemSaleCost(CallbackInfoReturnable<ItemStack> cir) {
        MerchantOffer self = (MerchantOffer) (Object) this;
        ItemStack baseCostA = self.m_45352_();
        if (baseCostA.m_41720_() instanceof RecipeScrollItem
                || baseCostA.m_41720_() instanceof RecipeBookItem) {
            // Setting the return value cancels the rest of getCostA, so the price adjustments and
            // the constant replacement below are skipped for these offers.
            cir.setReturnValue(baseCostA.m_41777_());
        }
    }

    /**
     * getCostA() 内の定数 1 (最低価格) を、トレード結果アイテム (= MerchantOffer.getResult())
     * に応じた最低価格に置き換える。
     */
    @ModifyConstant(method = "getCostA", constant = @Constant(intValue = 1))
    private int recipe_hunt$applyMinimumPrice(int original) {
        MerchantOffer self = (MerchantOffer) (Object) this;
        ItemStack result = self.m_45368_();
        Item resultItem = result.m_41720_();
        // Scrolls are matched by class, while the three books below are matched against their
        // single registered item.
        if (resultItem instanceof RecipeScrollItem) {
            return recipe_hunt$scaledMinimumPrice(MIN_RECIPE_SCROLL_PRICE, RecipeHuntConfig.RECIPE_SCROLL_PRICE);
        }
        if (resultItem == RecipeHuntItems.INTERMEDIATE_RECIPE_BOOK.get()) {
            return recipe_hunt$scaledMinimumPrice(MIN_INTERMEDIATE_RECIPE_BOOK_PRICE, RecipeHuntConfig.INTERMEDIATE_RECIPE_BOOK_PRICE);
        }
        if (resultItem == RecipeHuntItems.SECRET_TOME.get()) {
            return recipe_hunt$scaledMinimumPrice(MIN_SECRET_TOME_PRICE, RecipeHuntConfig.SECRET_TOME_PRICE);
        }
        if (resultItem == RecipeHuntItems.RECIPE_ENCYCLOPEDIA.get()) {
            return recipe_hunt$scaledMinimumPrice(MIN_RECIPE_ENCYCLOPEDIA_PRICE, RecipeHuntConfig.RECIPE_ENCYCLOPEDIA_PRICE);
        }
        // Results from other mods or vanilla keep the original constant unchanged.
        return original;
    }

    private static int recipe_hunt$scaledMinimumPrice(int minPriceAtDefault, ForgeConfigSpec.IntValue price) {
        // The float multiplication happens before the division, so no integer truncation occurs.
        // Example: floor 40 with price 60 and default 30 gives round(80.0) = 80. A configured
        // price of 0 yields 0, and the floor of 1 applies.
        return Math.max(1, Math.round((float) minPriceAtDefault * price.get() / price.getDefault()));
    }

    @Inject(method = "satisfiedBy", at = @At("HEAD"), cancellable = true)
    private void recipe_hunt$acceptAnyRecipeScrollForParchmentSale(ItemStack playerOfferA, ItemStack playerOfferB, CallbackInfoReturnable<Boolean> cir) {
        MerchantOffer self = (MerchantOffer) (Object) this;
        ItemStack costA = self.m_45352_();
        // Offers whose cost is not a scroll return without a value, so vanilla satisfiedBy
        // decides.
        if (!(costA.m_41720_() instanceof RecipeScrollItem)) {
            return;
        }

        // Any RecipeScrollItem counts, regardless of which scroll the offer lists; only the stack
        // count must reach the cost.
        boolean matchesA = playerOfferA.m_41720_() instanceof RecipeScrollItem
                && playerOfferA.m_41613_() >= costA.m_41613_();
        ItemStack costB = self.m_45364_();
        // When costB is m_41619_, the second slot must also be m_41619_; otherwise, it needs an
        // m_150942_ match and enough count.
        boolean matchesB = costB.m_41619_()
                ? playerOfferB.m_41619_()
                : ItemStack.m_150942_(playerOfferB, costB) && playerOfferB.m_41613_() >= costB.m_41613_();
        cir.setReturnValue(matchesA && matchesB);
    }
}
