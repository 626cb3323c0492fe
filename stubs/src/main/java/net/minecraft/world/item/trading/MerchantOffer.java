// Stand-in for Minecraft's MerchantOffer: one trade, with the game's price rule (demand, special price, clamp).
package net.minecraft.world.item.trading;

import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack baseCostA;
    private final ItemStack costB;
    private final ItemStack result;
    private final int maxUses;
    private int specialPriceDiff;
    private int demand;
    private final float priceMultiplier;
    private final int xp;

    public MerchantOffer(ItemStack baseCostA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this(baseCostA, ItemStack.f_41583_, result, maxUses, xp, priceMultiplier);
    }

    public MerchantOffer(ItemStack baseCostA, ItemStack costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = baseCostA;
        this.costB = costB;
        this.result = result;
        this.maxUses = maxUses;
        this.xp = xp;
        this.priceMultiplier = priceMultiplier;
    }

    public ItemStack m_45352_() { return baseCostA; }
    public ItemStack m_45364_() { return costB; }
    public ItemStack m_45368_() { return result; }

    /** The first cost after demand and special price, clamped to [1, max stack size] (mixin target: the literal 1). */
    public ItemStack getCostA() {
        int count = baseCostA.m_41613_();
        ItemStack cost = baseCostA.m_41777_();
        int extra = Math.max(0, (int) Math.floor(count * demand * priceMultiplier));
        cost.m_41764_(Mth.m_14045_(count + extra + specialPriceDiff, 1, baseCostA.m_41720_().getMaxStackSize()));
        return cost;
    }

    /** Does the payment (A, B) cover this trade: same items and tags, enough of each (mixin target). */
    public boolean satisfiedBy(ItemStack playerOfferA, ItemStack playerOfferB) {
        ItemStack costA = getCostA();
        return isRequiredItem(playerOfferA, costA) && playerOfferA.m_41613_() >= costA.m_41613_()
                && isRequiredItem(playerOfferB, costB) && playerOfferB.m_41613_() >= costB.m_41613_();
    }

    private static boolean isRequiredItem(ItemStack offer, ItemStack cost) {
        if (cost.m_41619_()) return offer.m_41619_();
        return ItemStack.isSameItemSameTags(offer, cost);
    }

    /** Takes the payment when it satisfies the trade (the caller hands out a copy of the result). */
    public boolean take(ItemStack playerOfferA, ItemStack playerOfferB) {
        if (!satisfiedBy(playerOfferA, playerOfferB)) return false;
        playerOfferA.m_41774_(getCostA().m_41613_());
        if (!costB.m_41619_()) playerOfferB.m_41774_(costB.m_41613_());
        return true;
    }

    public int getMaxUses() { return maxUses; }
    public int getXp() { return xp; }
    public float getPriceMultiplier() { return priceMultiplier; }
    public int getSpecialPriceDiff() { return specialPriceDiff; }
    public void addToSpecialPriceDiff(int diff) { specialPriceDiff += diff; }
    public void resetSpecialPriceDiff() { specialPriceDiff = 0; }
    public void setDemand(int demand) { this.demand = demand; }
}
