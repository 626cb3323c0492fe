/*
 * Checks which trades villagers get at each level and what the wandering trader offers. offers()
 * creates a villager in the host's m_129783_ level without adding it to the world, sets profession
 * and level, and has the host add trades. id() turns a stack into "count registry-id", so a whole
 * stack compares as one string.
 */
package com.gmail.pieceyukkuri.recipe_hunt;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.item.trading.*;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class TradesTest {
    private static MerchantOffers offers(String profession, int level) {
        Villager v = EntityType.f_20492_.create(TestGame.host().server.m_129783_());
        v.setProfession(ForgeRegistries.VILLAGER_PROFESSIONS.getValue(new ResourceLocation(profession)));
        v.setVillagerLevel(level);
        TestGame.host().addTrades(v);
        return v.m_6616_();
    }

    private static String id(net.minecraft.world.item.ItemStack s) {
        return s.m_41613_() + " " + ForgeRegistries.ITEMS.getKey(s.m_41720_());
    }

    @Test
    void masterVillagersSellTheirProfessionBook() {
        // Each of these twelve professions must have exactly one level-5 trade, 5 emeralds for its
        // own recipe_hunt book with 12 uses and 30 xp, and nothing at level 4.
        for (String p : List.of("toolsmith", "weaponsmith", "armorer", "leatherworker", "cartographer", "librarian",
                "butcher", "farmer", "fletcher", "shepherd", "fisherman", "cleric")) {
            MerchantOffers offers = offers("minecraft:" + p, 5);
            assertEquals(1, offers.size(), p);
            MerchantOffer o = offers.get(0);
            assertEquals("5 minecraft:emerald", id(o.m_45352_()));
            assertEquals("1 recipe_hunt:" + p + "_recipe_book", id(o.m_45368_()));
            assertEquals(12, o.getMaxUses());
            assertEquals(30, o.getXp());
            assertEquals(List.of(), offers("minecraft:" + p, 4), p);
        }
        // Neither the none profession nor the mod's own recipe_collector gets a trade from the
        // host here.
        assertEquals(List.of(), offers("minecraft:none", 5));
        assertEquals(List.of(), offers("recipe_hunt:recipe_collector", 5));
    }

    @Test
    void masonSellsOneOfTheSevenMasonBooks() {
        Set<String> books = new TreeSet<>();
        // Two hundred fresh masons must show all seven books and no other; if each book were
        // equally likely, a given one would be missed with odds of (6/7)^200, about 4e-14.
        for (int i = 0; i < 200; i++) {
            MerchantOffers offers = offers("minecraft:mason", 5);
            assertEquals(1, offers.size());
            books.add(id(offers.get(0).m_45368_()));
        }
        assertEquals(new TreeSet<>(List.of("1 recipe_hunt:mason_andesite_recipe_book", "1 recipe_hunt:mason_brick_recipe_book",
                "1 recipe_hunt:mason_diorite_recipe_book", "1 recipe_hunt:mason_granite_recipe_book",
                "1 recipe_hunt:mason_sandstone_recipe_book", "1 recipe_hunt:mason_stone_brick_recipe_book",
                "1 recipe_hunt:mason_stone_recipe_book")), books);
    }

    @Test
    void wanderingTraderSellsTheSecretBookOnce() {
        // The wandering trader gets a single offer, 20 aged parchment plus 5 emeralds for one
        // advanced book, usable once.
        MerchantOffers offers = TestGame.host().wandererOffers(EntityType.WANDERING_TRADER.create(TestGame.host().server.m_129783_()));
        assertEquals(1, offers.size());
        MerchantOffer o = offers.get(0);
        assertEquals("20 recipe_hunt:aged_parchment", id(o.m_45352_()));
        assertEquals("5 minecraft:emerald", id(o.m_45364_()));
        assertEquals("1 recipe_hunt:advanced_recipe_book", id(o.m_45368_()));
        assertEquals(1, o.getMaxUses());
    }
}
