/*
 * Checks the prices a player sees after reputation changes, on villagers spawned next to a new
 * player at level 5. villager() sets profession and level, spawns the villager, lets the host add
 * trades and run one tick, then adds gossip about that player before startTrading, so the offers
 * read afterwards reflect that gossip. cost() returns the first-cost count of the first offer
 * whose result is the given item, and throws when there is none.
 */
package com.gmail.pieceyukkuri.recipe_hunt;

import static com.gmail.pieceyukkuri.recipe_hunt.item.RecipeHuntItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.gmail.pieceyukkuri.recipe_hunt.item.RecipeScrollItem;
import com.gmail.pieceyukkuri.recipe_hunt.villager.RecipeHuntVillagerProfessions;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.gossip.GossipType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import org.junit.jupiter.api.Test;

class TradePriceTest {
    @Test
    void discountsStopAtTheScaledMinimumPrice() throws Exception {
        ServerPlayer p = TestGame.newPlayer();
        // Raises the scroll price from 10 to 20; the finally block sets it back.
        TestGame.config("recipe_scroll_price=20");
        try {
            // With 100 MAJOR_POSITIVE gossip the scroll costs 10, half of the configured 20, and
            // the encyclopedia costs 5: the discount stops at a floor rather than going lower.
            Villager v = villager(p, collector(), Map.of(GossipType.MAJOR_POSITIVE, 100));
            assertEquals(10, cost(v, RECIPE_SCROLL.get()));
            assertEquals(5, cost(v, RECIPE_ENCYCLOPEDIA.get()));
            // The last offer's result varies, so its expected cost depends on it: 30 for
            // SECRET_TOME, 40 otherwise.
            MerchantOffer lottery = v.m_6616_().get(v.m_6616_().size() - 1);
            assertEquals(lottery.m_45368_().m_41720_() == SECRET_TOME.get() ? 30 : 40, lottery.getCostA().m_41613_());
        } finally {
            TestGame.config("recipe_scroll_price=10");
        }
    }

    @Test
    void offersPaidInScrollsKeepTheirCostAndTakeAnyScroll() {
        ServerPlayer p = TestGame.newPlayer();
        // Under 20 MAJOR_NEGATIVE gossip, the first collector offer, paid in a recipe scroll, must
        // still show a cost equal to its base stack in item, tags and count.
        MerchantOffer sell = villager(p, collector(), Map.of(GossipType.MAJOR_NEGATIVE, 20)).m_6616_().get(0);
        ItemStack base = sell.m_45352_(), cost = sell.getCostA();
        assertTrue(base.m_41720_() instanceof RecipeScrollItem && ItemStack.isSameItemSameTags(base, cost));
        assertEquals(base.m_41613_(), cost.m_41613_());
        // Any identified scroll pays for it, here a torch scroll, but a stone stack as the second
        // item, or aged parchment in place of the scroll, is refused.
        ItemStack scroll = RecipeScrollItem.createIdentified(new ResourceLocation("minecraft:torch"));
        assertTrue(sell.satisfiedBy(scroll, ItemStack.f_41583_));
        assertFalse(sell.satisfiedBy(scroll, TestGame.stack("minecraft:stone", 1)));
        assertFalse(sell.satisfiedBy(new ItemStack(AGED_PARCHMENT.get()), ItemStack.f_41583_));
        // A hand-built offer shows that the second cost is still checked when the first is a
        // scroll: 2 parchment against 3 wanted fails, and 3 passes.
        MerchantOffer withCostB = new MerchantOffer(new ItemStack(RECIPE_SCROLL.get()), new ItemStack(AGED_PARCHMENT.get(), 3),
                new ItemStack(AGED_PARCHMENT.get()), 1, 1, 0.05f);
        assertFalse(withCostB.satisfiedBy(scroll, new ItemStack(AGED_PARCHMENT.get(), 2)));
        assertTrue(withCostB.satisfiedBy(scroll, new ItemStack(AGED_PARCHMENT.get(), 3)));
    }

    @Test
    void recipeCollectorCountsAtMostFiveTradingGossip() {
        ServerPlayer p = TestGame.newPlayer();
        // The same gossip is given to both villagers: the collector's scroll must cost 7 and the
        // librarian's book 1.
        Map<GossipType, Integer> gossip = Map.of(GossipType.TRADING, 25, GossipType.MINOR_POSITIVE, 10);
        assertEquals(7, cost(villager(p, collector(), gossip), RECIPE_SCROLL.get()));
        assertEquals(1, cost(villager(p, VillagerProfession.f_35594_, gossip), LIBRARIAN_RECIPE_BOOK.get()));
    }

    private static Villager villager(ServerPlayer p, VillagerProfession profession, Map<GossipType, Integer> gossip) {
        // The villager is created in the player's level and added with m_7967_ before trades are
        // added and the host ticks.
        Villager v = new Villager(EntityType.f_20492_, p.m_284548_());
        v.setProfession(profession);
        v.setVillagerLevel(5);
        p.m_284548_().m_7967_(v);
        TestGame.host().addTrades(v);
        TestGame.host().tick(1);
        // Gossip is added after the tick, with this player's m_20148_ as its subject, just before
        // startTrading.
        gossip.forEach((type, value) -> v.m_35517_().add(p.m_20148_(), type, value));
        v.startTrading(p);
        return v;
    }

    private static VillagerProfession collector() {
        return RecipeHuntVillagerProfessions.RECIPE_COLLECTOR.get();
    }

    private static int cost(Villager v, Item result) {
        return v.m_6616_().stream().filter(o -> o.m_45368_().m_41720_() == result).findFirst().orElseThrow().getCostA().m_41613_();
    }

}
