// Stand-in for Minecraft's Villager: data, offers, gossip, special prices.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.gossip.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.trading.*;
import net.minecraft.world.level.*;

public class Villager extends LivingEntity {
    private VillagerData data = new VillagerData(VillagerProfession.NONE, 1);
    private final MerchantOffers offers = new MerchantOffers();
    private final GossipContainer gossips = new GossipContainer();
    private Player tradingPlayer;

    public Villager(EntityType<Villager> type, Level level) { super(type, level); }
    public VillagerData m_7141_() { return data; }
    public void setProfession(VillagerProfession profession) { data = new VillagerData(profession, data.m_35576_()); }
    public void setVillagerLevel(int level) { data = new VillagerData(data.m_35571_(), level); }
    public MerchantOffers m_6616_() { return offers; }
    public Player m_7962_() { return tradingPlayer; }
    public GossipContainer m_35517_() { return gossips; }
    public int getPlayerReputation(Player player) { return gossips.m_26195_(player.m_20148_(), type -> true); }
    public int m_35532_(Player player) { return getPlayerReputation(player); }
    /**
     * Sets prices and the trader only; no trading screen opens here, unlike the game.
     */
    public void startTrading(Player player) { updateSpecialPrices(player); tradingPlayer = player; }
    public void stopTrading() { tradingPlayer = null; offers.forEach(MerchantOffer::resetSpecialPriceDiff); }

    // Mixin target: VillagerMixin redirects the getPlayerReputation call.
    public void updateSpecialPrices(Player player) {
        int reputation = getPlayerReputation(player);
        // The game also lowers prices under Hero of the Village; that step is absent here.
        if (reputation != 0) for (MerchantOffer offer : offers) offer.addToSpecialPriceDiff(-(int) Math.floor(reputation * offer.getPriceMultiplier()));
    }
}
