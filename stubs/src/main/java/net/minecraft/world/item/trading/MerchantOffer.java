// Stand-in for Minecraft's MerchantOffer: one trade with the game's price clamp.
package net.minecraft.world.item.trading;

import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack baseCostA, costB, result;
    private final float priceMultiplier;
    private final int maxUses, xp;
    private int specialPriceDiff, demand;

    public MerchantOffer(ItemStack baseCostA, ItemStack result, int maxUses, int xp, float priceMultiplier) { this(baseCostA, ItemStack.f_41583_, result, maxUses, xp, priceMultiplier); }
    public MerchantOffer(ItemStack baseCostA, ItemStack costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = baseCostA; this.costB = costB; this.result = result; this.priceMultiplier = priceMultiplier; this.maxUses = maxUses; this.xp = xp;
    }

    public ItemStack m_45352_() { return baseCostA; }
    public ItemStack m_45364_() { return costB; }
    public ItemStack m_45368_() { return result; }

    // Mixin target (its one literal 1)
    public ItemStack getCostA() {
        ItemStack cost = baseCostA.m_41777_();
        int count = baseCostA.m_41613_(), demandDiff = Math.max(0, (int) Math.floor(count * demand * priceMultiplier));
        cost.m_41764_(Mth.m_14045_(count + demandDiff + specialPriceDiff, 1, baseCostA.m_41720_().getMaxStackSize()));
        return cost;
    }

    // Mixin target
    public boolean satisfiedBy(ItemStack playerOfferA, ItemStack playerOfferB) {
        ItemStack costA = getCostA();
        // Tags must be equal here, while Minecraft also accepts an offered item whose tag holds
        // every entry of the cost's tag plus others.
        return ItemStack.m_150942_(playerOfferA, costA) && playerOfferA.m_41613_() >= costA.m_41613_()
                && ItemStack.m_150942_(playerOfferB, costB) && playerOfferB.m_41613_() >= costB.m_41613_();
    }

    // readable, for the host
    public boolean take(ItemStack playerOfferA, ItemStack playerOfferB) {
        if (!satisfiedBy(playerOfferA, playerOfferB)) return false;
        playerOfferA.m_41774_(getCostA().m_41613_());
        playerOfferB.m_41774_(costB.m_41613_());
        return true;
    }

    public float getPriceMultiplier() { return priceMultiplier; }
    public int getMaxUses() { return maxUses; }
    public int getXp() { return xp; }
    public void setDemand(int demand) { this.demand = demand; }
    public void addToSpecialPriceDiff(int diff) { specialPriceDiff += diff; }
    public void resetSpecialPriceDiff() { specialPriceDiff = 0; }
}
