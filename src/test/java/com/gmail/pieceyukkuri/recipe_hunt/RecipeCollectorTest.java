/*
 * Checks the recipe collector villager: its trades at each level, how they renew on a new day, the
 * odds of the secret tome trade and the gear drawn by its renderer. Villagers are spawned into the
 * server overworld at a given profession and level, and one server tick is run before reading
 * offers so the trade list gets filled. Offers are compared as "input>output" strings built from
 * item paths, with "=recipe" added for scroll stacks. Tests that spawn villagers discard them in a
 * finally block or right after use, and ones that change day time or the head pose restore them.
 */
package com.gmail.pieceyukkuri.recipe_hunt;

import static org.junit.jupiter.api.Assertions.*;

import com.gmail.pieceyukkuri.recipe_hunt.config.RecipeHuntConfig;
import com.gmail.pieceyukkuri.recipe_hunt.item.RecipeScrollItem;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.renderer.MultiBufferSource.Recording;
import net.minecraft.client.renderer.entity.VillagerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class RecipeCollectorTest {
    private static Villager villager(Level level, String profession, int lv) {
        Villager v = EntityType.f_20492_.create(level);
        v.setProfession(ForgeRegistries.VILLAGER_PROFESSIONS.getValue(new ResourceLocation(profession)));
        v.setVillagerLevel(lv);
        level.m_7967_(v);
        return v;
    }

    /**
     * Item registry path, plus "=" and the recipe id when the stack is a recipe scroll, so
     * identified scrolls can be told apart.
     */
    private static String id(ItemStack s) {
        ResourceLocation r = s.m_41720_() instanceof RecipeScrollItem ? RecipeScrollItem.getRecipeId(s) : null;
        return ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135815_() + (r == null ? "" : "=" + r);
    }

    private static List<String> offers(Villager v) {
        return v.m_6616_().stream().map(o -> id(o.m_45352_()) + ">" + id(o.m_45368_())).toList();
    }

    /**
     * Index 0 reads the offer's first stack and any other index reads its second stack.
     */
    private static int count(MerchantOffer o, int i) {
        return (i == 0 ? o.m_45352_() : o.m_45368_()).m_41613_();
    }

    @Test
    void offersGrowWithTheLevel() {
        Villager v = villager(TestGame.host().server.m_129783_(), "recipe_hunt:recipe_collector", 1);
        try {
            TestGame.host().tick(1);
            // At level 1 there is exactly one offer, trading a recipe scroll for parchment.
            assertEquals(List.of("recipe_scroll>aged_parchment"), offers(v));
            MerchantOffer first = v.m_6616_().get(0);
            // The level 1 offer gives 1 to 2 parchment and 2 xp.
            assertTrue(count(first, 1) >= 1 && count(first, 1) <= 2);
            assertEquals(2, first.getXp());
            v.setVillagerLevel(3);
            TestGame.host().tick(1);
            List<String> o = offers(v);
            assertEquals(3, o.size());
            // Raising the level to 3 keeps the same first offer object and adds two offers, for 3
            // in total.
            assertSame(first, v.m_6616_().get(0));
            assertTrue(o.get(1).matches(".*recipe_book>aged_parchment"), o.get(1));
            assertTrue(count(v.m_6616_().get(1), 1) >= 5 && count(v.m_6616_().get(1), 1) <= 7);
            assertTrue(o.get(2).matches("aged_parchment>recipe_scroll=[a-z_]+:.*"), o.get(2));
            // The identified scroll offer costs the configured scroll price in parchment.
            assertEquals(RecipeHuntConfig.RECIPE_SCROLL_PRICE.get(), count(v.m_6616_().get(2), 0));
            v.setVillagerLevel(5);
            TestGame.host().tick(1);
            o = offers(v);
            assertEquals(7, o.size());
            assertEquals("aged_parchment>recipe_encyclopedia", o.get(4));
            assertTrue(o.get(6).matches("aged_parchment>(secret_tome|intermediate_recipe_book)"), o.get(6));
            // At level 5 there are 7 offers; the one at index 6 is a tome or an intermediate book,
            // and it can be used only once.
            assertEquals(1, v.m_6616_().get(6).getMaxUses());
            // Exactly 3 distinct identified scroll offers are expected at level 5.
            assertEquals(3, o.stream().filter(s -> s.contains("=")).distinct().count());
        } finally {
            v.discard();
        }
    }

    @Test
    void newDayRemakesOffersUnlessTradingAndKeepsRememberedBooks() {
        Level level = TestGame.host().server.m_129783_();
        Villager v = villager(level, "recipe_hunt:recipe_collector", 5), other = villager(level, "minecraft:librarian", 5);
        long day = level.m_46468_();
        try {
            TestGame.host().tick(1);
            List<MerchantOffer> before = List.copyOf(v.m_6616_());
            List<String> ids = offers(v);
            // While a player is trading, advancing a full day of 24000 ticks must leave the offers
            // unchanged.
            v.startTrading(TestGame.newPlayer());
            level.setDayTime(day + 24000);
            TestGame.host().tick(1);
            assertEquals(before, v.m_6616_());
            v.stopTrading();
            TestGame.host().tick(1);
            assertEquals(7, v.m_6616_().size());
            // After trading stops, the next tick replaces all 7 offers with new objects, yet the
            // entries at indexes 1 and 6 (the books) keep the same items.
            assertTrue(v.m_6616_().stream().noneMatch(before::contains));
            assertEquals(ids.get(1), offers(v).get(1));
            assertEquals(ids.get(6), offers(v).get(6));
            // The librarian spawned beside it has an empty offer list after the tick.
            assertEquals(List.of(), other.m_6616_());
        } finally {
            level.setDayTime(day);
            v.discard();
            other.discard();
        }
    }

    @Test
    void lotteryGivesTheSecretTomeSevenInTen() {
        Level level = TestGame.host().server.m_129783_();
        List<Villager> vs = new ArrayList<>();
        for (int i = 0; i < 400; i++) vs.add(villager(level, "recipe_hunt:recipe_collector", 5));
        TestGame.host().tick(1);
        long tomes = vs.stream().filter(v -> offers(v).get(6).endsWith("secret_tome")).count();
        vs.forEach(Villager::discard);
        // 240 to 320 tomes out of 400 villagers is roughly seven in ten, as the test name says.
        assertTrue(tomes > 240 && tomes < 320, "" + tomes);
    }

    @Test
    void rendersTheCollectorGearWithTheHoodFollowingTheHead() {
        TestGame.newPlayer();
        VillagerRenderer r = (VillagerRenderer) TestGame.host().renderers.get(EntityType.f_20492_);
        Level level = Minecraft.m_91087_().f_91073_;
        PartPose head = r.getModel().m_5585_().pose;
        // Gives the head a distinct rotation so the test can check that the hood is drawn with the
        // head's pose; the finally block puts the original pose back.
        r.getModel().m_5585_().pose = PartPose.m_171423_(0, 0, 0, 0.3f, 0.6f, 0);
        try {
            Recording rec = new Recording();
            r.render(villager(level, "recipe_hunt:recipe_collector", 1), 0, 0, new PoseStack(), rec, 15728880);
            // The collector's five gear parts must be drawn in this order, and every one of them
            // with the collector texture.
            assertEquals(List.of("hood", "backpack", "beltgear", "satchel", "scroll"), rec.drawn.stream().map(Recording.Drawn::part).toList());
            assertTrue(rec.drawn.stream().allMatch(d -> d.texture().toString().equals("recipe_hunt:textures/entity/recipe_collector.png")));
            assertEquals(r.getModel().m_5585_().pose, rec.drawn.get(0).pose());
            Villager hidden = villager(level, "recipe_hunt:recipe_collector", 1);
            hidden.setInvisible(true);
            rec = new Recording();
            r.render(hidden, 0, 0, new PoseStack(), rec, 15728880);
            r.render(villager(level, "minecraft:librarian", 1), 0, 0, new PoseStack(), rec, 15728880);
            // An invisible collector and a librarian are drawn into the same recording, and
            // neither adds any gear part.
            assertEquals(List.of(), rec.drawn);
        } finally {
            r.getModel().m_5585_().pose = head;
        }
    }
}
