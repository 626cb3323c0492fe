/*
 * Checks scroll rewards from killing mobs and recipe unlocks from advancements. kill spawns a mob
 * in the server overworld, has each attacker hit it for 15 damage, and then sweeps the level for
 * scroll items lying on the ground. The sweep removes the scroll entities it finds, so each kill
 * only sees its own drops. Player inventories are read separately through the scrolls(Player)
 * overload for rewards that go straight to a player.
 */
package com.gmail.pieceyukkuri.recipe_hunt;

import static org.junit.jupiter.api.Assertions.*;

import com.gmail.pieceyukkuri.recipe_hunt.item.RecipeScrollItem;
import java.nio.file.*;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class MobAndAdvancementTest {
    private static List<ItemStack> scrollsOnGround(Level level) {
        List<ItemStack> found = new ArrayList<>();
        // Walks a copy of the entity list, because discarding entities inside the loop would
        // otherwise change the list being walked.
        for (Entity e : List.copyOf(level.entities))
            if (e instanceof ItemEntity i && i.getItem().m_41720_() instanceof RecipeScrollItem) {
                found.add(i.getItem());
                e.discard();
            }
        return found;
    }

    private static List<ItemStack> kill(EntityType<? extends LivingEntity> type, Entity... attackers) {
        Level level = TestGame.host().server.m_129783_();
        LivingEntity mob = type.create(level);
        level.m_7967_(mob);
        // A null attacker still deals damage, but it makes a damage source with no player behind
        // it.
        for (Entity a : attackers) mob.m_6469_(new DamageSource(a), 15);
        return scrollsOnGround(level);
    }

    private static List<String> scrolls(List<ItemStack> stacks) {
        return stacks.stream().filter(s -> s.m_41720_() instanceof RecipeScrollItem).map(s -> String.valueOf(RecipeScrollItem.getRecipeId(s))).toList();
    }

    private static List<String> scrolls(Player p) {
        return scrolls(p.m_150109_().f_35974_);
    }

    @Test
    void killedZombieDropsScrollOfItsUnknownRecipe() throws Exception {
        ServerPlayer p = TestGame.newPlayer();
        TestGame.withConfig("mob_drop_rate_multiplier=2.0", () -> {
            // Two hits of 15 from the player, under a doubled drop rate, are expected to drop
            // exactly one iron door scroll.
            List<ItemStack> drops = kill(EntityType.ZOMBIE, p, p);
            assertEquals(List.of("minecraft:iron_door"), scrolls(drops));
            // Killing with null attackers gives no scroll, so a scroll drop needs a player as the
            // attacker.
            assertEquals(List.of(), kill(EntityType.ZOMBIE, null, null));
            p.m_150109_().m_6836_(p.m_150109_().selected, drops.get(0));
            drops.get(0).m_41720_().m_7203_(p.m_9236_(), p, InteractionHand.MAIN_HAND);
            assertTrue(p.m_8952_().known().contains(new ResourceLocation("minecraft:iron_door")));
            // Once the player knows iron_door, a kill drops nothing, because the scroll only names
            // a recipe the player doesn't know.
            assertEquals(List.of(), kill(EntityType.ZOMBIE, p, p));
        });
    }

    @Test
    void zombieDropChanceIsRateTimesMultiplier() throws Exception {
        ServerPlayer p = TestGame.newPlayer();
        int drops = 0;
        for (int i = 0; i < 400; i++) drops += kill(EntityType.ZOMBIE, p, p).size();
        // 150 to 250 drops in 400 kills at default config means a chance of roughly one in two for
        // each kill.
        assertTrue(drops > 150 && drops < 250, "" + drops);
        TestGame.withConfig("mob_drop_rate_multiplier=0.0", () -> {
            for (int i = 0; i < 50; i++) assertEquals(List.of(), kill(EntityType.ZOMBIE, p, p));
        });
    }

    @Test
    void bossGivesEveryDamagingPlayerAScroll() {
        ServerPlayer full = TestGame.newPlayer(), killer = TestGame.newPlayer(), bystander = TestGame.newPlayer();
        // Fills inventory indices 0 to 35 with parchment, so this player's scroll cannot go into
        // the inventory and is found on the ground instead.
        for (int i = 0; i < 36; i++) full.m_150109_().m_6836_(i, TestGame.stack("recipe_hunt:aged_parchment", 64));
        // The ground holds a single beacon scroll, from the full player, while the killer's scroll
        // goes into its inventory. The bystander dealt no damage and gets nothing.
        assertEquals(List.of("minecraft:beacon"), scrolls(kill(EntityType.WITHER, full, killer)));
        assertEquals(List.of("minecraft:beacon"), scrolls(killer));
        assertEquals(List.of(), scrolls(bystander));
    }

    @Test
    void advancementUnlocksOnlyTheRecipesItIsTheSourceOf() {
        ServerPlayer p = TestGame.newPlayer();
        // A copy of the starting known set, so the first award can be checked as unchanging it and
        // the second as adding exactly one recipe.
        Set<ResourceLocation> known = new HashSet<>(p.m_8952_().known());
        p.awardAdvancement(TestGame.host().server.m_129889_().m_136041_(new ResourceLocation("minecraft:story/smelt_iron")));
        assertEquals(known, p.m_8952_().known());
        p.awardAdvancement(TestGame.host().server.m_129889_().m_136041_(new ResourceLocation("minecraft:story/mine_diamond")));
        known.add(new ResourceLocation("minecraft:diamond_pickaxe"));
        assertEquals(known, p.m_8952_().known());
    }
}
