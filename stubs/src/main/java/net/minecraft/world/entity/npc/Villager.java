// Stand-in for Minecraft's Villager: profession/level, offers, gossip reputation and special prices.
package net.minecraft.world.entity.npc;

import javax.annotation.Nullable;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.gossip.GossipContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public class Villager extends LivingEntity {
    private VillagerData data = new VillagerData(VillagerProfession.NONE, 1);
    private final MerchantOffers offers = new MerchantOffers();
    private final GossipContainer gossips = new GossipContainer();
    @Nullable
    private Player tradingPlayer;

    public Villager(EntityType<Villager> type, Level level) {
        super(type, level);
    }

    public VillagerData m_7141_() { return data; }
    public void setProfession(VillagerProfession profession) { data = new VillagerData(profession, data.m_35576_()); }
    public void setVillagerLevel(int level) { data = new VillagerData(data.m_35571_(), level); }

    /** getOffers: the live list (filled by the host from the trade listings). */
    public MerchantOffers m_6616_() { return offers; }

    @Nullable
    public Player m_7962_() { return tradingPlayer; }

    public GossipContainer m_35517_() { return gossips; }

    public int getPlayerReputation(Player player) {
        return gossips.m_26195_(player.m_20148_(), type -> true);
    }

    public int m_35532_(Player player) { return getPlayerReputation(player); }

    /** Opening the trade screen: prices follow the player's reputation. */
    public void startTrading(Player player) {
        updateSpecialPrices(player);
        tradingPlayer = player;
    }

    public void stopTrading() {
        tradingPlayer = null;
        for (MerchantOffer offer : offers) offer.resetSpecialPriceDiff();
    }

    public void updateSpecialPrices(Player player) {
        int reputation = this.getPlayerReputation(player);
        if (reputation != 0) {
            for (MerchantOffer offer : m_6616_()) {
                offer.addToSpecialPriceDiff(-(int) Math.floor(reputation * offer.getPriceMultiplier()));
            }
        }
    }
}
