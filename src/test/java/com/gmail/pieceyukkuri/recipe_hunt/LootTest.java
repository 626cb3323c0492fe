/*
 * Checks the mod's loot changes by rolling real loot tables with fixed seeds and keeping only the
 * recipe scroll stacks. Several tests count hits over many seeds and accept a range, so each check
 * is about a rate rather than one exact outcome. Others change config multipliers through
 * TestGame.withConfig to force a scroll to always appear or never appear. In identified, recipe
 * ids are recorded as text, so an unidentified scroll shows up as the string "null" and an empty
 * result set means no scrolls were found.
 */
package com.gmail.pieceyukkuri.recipe_hunt;

import static org.junit.jupiter.api.Assertions.*;

import com.gmail.pieceyukkuri.recipe_hunt.item.RecipeScrollItem;
import java.nio.file.*;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.*;
import org.junit.jupiter.api.Test;

class LootTest {
    /**
     * Using the loop index as the seed makes each roll repeatable, so a failing count can be
     * reproduced.
     */
    static List<ItemStack> roll(String table, long seed) {
        ResourceLocation id = new ResourceLocation(table);
        return LootTables.get(id).roll(new LootContext(TestGame.host().server.m_129783_(), RandomSource.m_216335_(seed), id))
                .stream().filter(s -> s.m_41720_() instanceof RecipeScrollItem).toList();
    }

    /**
     * Collects the distinct recipe ids of scrolls found over seeds 0 to rolls-1, kept sorted by
     * the TreeSet.
     */
    private static Set<String> identified(String table, int rolls) {
        Set<String> ids = new TreeSet<>();
        for (int i = 0; i < rolls; i++)
            for (ItemStack s : roll(table, i)) ids.add(String.valueOf(RecipeScrollItem.getRecipeId(s)));
        return ids;
    }

    @Test
    void chestsGetUnidentifiedScrollsWithTheDataChance() {
        int hits = 0;
        for (int i = 0; i < 1000; i++) {
            List<ItemStack> scrolls = roll("minecraft:chests/simple_dungeon", i);
            assertTrue(scrolls.size() <= 1);
            for (ItemStack s : scrolls) {
                assertFalse(RecipeScrollItem.isIdentified(s));
                assertTrue(s.m_41613_() >= 1 && s.m_41613_() <= 3, "" + s.m_41613_());
                hits++;
            }
        }
        // Between 640 and 760 hits in 1000 rolls means roughly a 70 percent chance that a dungeon
        // chest gets a scroll, with each stack holding 1 to 3.
        assertTrue(hits > 640 && hits < 760, "" + hits);
    }

    @Test
    void chestScrollCountAndChanceFollowTheConfig() throws Exception {
        TestGame.withConfig("all_chests_scroll_chance_multiplier=2.0 all_chests_scroll_count_multiplier=10.0", () -> {
            Set<Integer> counts = new TreeSet<>();
            // With the chance doubled, every roll must hold a scroll, because get(0) would throw
            // on an empty list.
            for (int i = 0; i < 100; i++) counts.add(roll("minecraft:chests/simple_dungeon", i).get(0).m_41613_());
            // Base counts of 1 to 3 times the multiplier of 10 give exactly 10, 20 and 30.
            assertEquals(Set.of(10, 20, 30), counts);
            assertEquals(List.of(), roll("minecraft:entities/zombie", 1));
            assertNull(LootTables.get(new ResourceLocation("minecraft:gameplay/piglin_bartering")).getPool("recipe_hunt:all_chests_scroll"));
        });
        TestGame.withConfig("all_chests_scroll_chance_multiplier=2.0 all_chests_scroll_count_multiplier=0.0", () -> {
            // A count multiplier of 0 still yields stacks of 1, not empty stacks.
            for (int i = 0; i < 50; i++) assertEquals(1, roll("minecraft:chests/simple_dungeon", i).get(0).m_41613_());
        });
        TestGame.withConfig("all_chests_scroll_chance_multiplier=0.0", () -> {
            for (int i = 0; i < 50; i++) assertEquals(List.of(), roll("minecraft:chests/simple_dungeon", i));
        });
    }

    @Test
    void structureChestsAddScrollsOfTheirThemeAndStructureRecipes() throws Exception {
        TestGame.withConfig("all_chests_scroll_chance_multiplier=0.0 structure_scroll_chance_multiplier=100.0 piglin_bartering_scroll_chance_multiplier=0.0", () -> {
            // With all-chest scrolls turned off and the structure chance raised to 100, every
            // ancient city roll has exactly two scrolls, which the set below shows are identified
            // ones.
            for (int i = 0; i < 50; i++) assertEquals(2, roll("minecraft:chests/ancient_city", i).size());
            assertEquals(Set.of("minecraft:candle", "minecraft:lodestone", "minecraft:recovery_compass"), identified("minecraft:chests/ancient_city", 50));
            assertEquals(Set.of("minecraft:tnt"), identified("minecraft:chests/desert_pyramid", 20));
            // Since unidentified scrolls would show up as "null", an empty set here means no
            // scroll was added to the dungeon chest or the bartering table.
            assertEquals(Set.of(), identified("minecraft:chests/simple_dungeon", 20));
            assertEquals(Set.of(), identified("minecraft:gameplay/piglin_bartering", 20));
        });
        TestGame.withConfig("all_chests_scroll_chance_multiplier=0.0 structure_scroll_chance_multiplier=0.0 piglin_bartering_scroll_chance_multiplier=100.0", () -> {
            assertEquals(Set.of(), identified("minecraft:chests/ancient_city", 20));
            for (int i = 0; i < 20; i++) assertEquals(1, roll("minecraft:gameplay/piglin_bartering", i).size());
            // With only the bartering chance raised, each bartering roll has exactly one scroll,
            // and it is always the golden apple.
            assertEquals(Set.of("minecraft:golden_apple"), identified("minecraft:gameplay/piglin_bartering", 20));
        });
    }

    @Test
    void structureScrollChanceIsTheModifierChance() {
        int theme = 0, structure = 0;
        for (int i = 0; i < 1000; i++)
            for (ItemStack s : roll("minecraft:chests/ancient_city", i))
                if (RecipeScrollItem.isIdentified(s)) {
                    // recovery_compass is counted as the structure recipe and every other
                    // identified id as a theme recipe.
                    if (RecipeScrollItem.getRecipeId(s).m_135815_().equals("recovery_compass")) structure++;
                    else theme++;
                }
        // At default config, 240 to 360 theme scrolls per 1000 rolls is roughly 30 percent, and
        // 150 to 250 structure scrolls is roughly 20 percent.
        assertTrue(theme > 240 && theme < 360, "" + theme);
        assertTrue(structure > 150 && structure < 250, "" + structure);
    }
}
