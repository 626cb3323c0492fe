/*
 * Deletes the common config file and reloads it, so the file is written again with defaults. The
 * test parses that file as TOML to check the setting count, the default values and the comments.
 * It then writes out-of-range and wrong-typed values, reloads, and checks that they are corrected
 * both in memory and in the file. The finally block deletes the edited file and reloads, so later
 * tests get defaults again.
 */
package com.gmail.pieceyukkuri.recipe_hunt;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.toml.TomlParser;
import com.gmail.pieceyukkuri.recipe_hunt.config.RecipeHuntConfig;
import org.junit.jupiter.api.Test;
import standin.GameHost;

class ConfigTest {
    @Test
    void fileWrittenWithDefaultsThenReadBack() throws Exception {
        GameHost host = TestGame.host();
        Path file = host.runDir.resolve("config/recipe_hunt-common.toml");
        Files.delete(file);
        host.loadConfigs();
        CommentedConfig toml = new TomlParser().parse(Files.readString(file));
        // Adds up the number of entries in each top-level section, so 13 is the total across all
        // sections. The cast fails if any top-level value is not a table.
        assertEquals(13, toml.valueMap().values().stream().mapToInt(s -> ((Config) s).size()).sum());
        assertEquals(true, toml.get("general.force_limited_crafting"));
        assertEquals(1.0, (double) toml.get("mob_drop.mob_drop_rate_multiplier"));
        assertEquals(10, (int) toml.get("recipe_collector.recipe_scroll_price"));
        assertEquals(List.of(), toml.get("recipe_unlock.allowed_mods"));
        assertTrue(toml.getComment("recipe_collector").contains("Aged Parchment prices of Recipe Collector trades."));
        assertEquals("Aged Parchment -> Recipe Scroll\nRange: 1 ~ 64", toml.getComment("recipe_collector.recipe_scroll_price"));
        try {
            // 20 is in range and is kept. 500 is above the maximum of 64, and 0 is below the
            // minimum of 1. The string "no" for a boolean falls back to true.
            Files.writeString(file, Files.readString(file).replace("recipe_scroll_price = 10", "recipe_scroll_price = 20")
                    .replace("secret_tome_price = 40", "secret_tome_price = 500").replace("parchment_cost = 10", "parchment_cost = 0")
                    .replace("force_limited_crafting = true", "force_limited_crafting = \"no\""));
            host.loadConfigs();
            assertEquals(20, RecipeHuntConfig.RECIPE_SCROLL_PRICE.get());
            assertEquals(64, RecipeHuntConfig.SECRET_TOME_PRICE.get());
            assertEquals(1, RecipeHuntConfig.SCRIBING_DESK_PARCHMENT_COST.get());
            assertTrue(RecipeHuntConfig.FORCE_LIMITED_CRAFTING.get());
            // The corrected value has to be written back to the file, not only held in memory.
            assertTrue(Files.readString(file).contains("secret_tome_price = 64"));
        } finally {
            Files.delete(file);
            host.loadConfigs();
        }
    }
}
