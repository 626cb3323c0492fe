/*
 * Checks that the recipe_hunt JSON data managers load the shipped data, and that a reload replaces
 * it. withPack writes files under data/recipe_hunt in a temporary folder, adds that folder to
 * DataPacks.extraRoots and reloads. It runs the check, then removes the folder and reloads again
 * so the shipped data comes back. apply feeds JSON straight into one listener without a reload, so
 * any test using it must reload afterwards. The tests also cover invalid entries, which are
 * skipped or defaulted with warnings, and the count of validation problems.
 */
package com.gmail.pieceyukkuri.recipe_hunt;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import com.gmail.pieceyukkuri.recipe_hunt.data.*;
import com.gmail.pieceyukkuri.recipe_hunt.loot.DynamicCountProvider;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.*;
import com.google.gson.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TagsUpdatedEvent;
import org.junit.jupiter.api.Test;
import standin.*;

class DataPacksTest {
    @Test
    void dataLoadedAndReplacedOnReload() throws IOException {
        GameHost host = TestGame.host();
        ResourceLocation beginner = new ResourceLocation("recipe_hunt:beginner");
        assertEquals(List.of(rl("oak_planks"), rl("stick"), rl("crafting_table")), RecipeBookDataManager.getRecipes(beginner).subList(0, 3));
        assertEquals(new RecipeEntry(rl("iron_door"), AcquisitionType.MOB_KILL, rl("zombie"), 0.5), RecipeAcquisitionDataManager.get(rl("iron_door")));
        assertEquals(List.of(rl("bell")), StructureThemeDataManager.recipesOf(rl("village")));
        assertEquals(rl("village"), StructureThemeDataManager.structureByRecipe().get(rl("bell")));
        // With the default settings, countMultiplier(400, 100) gives 2.0.
        assertEquals(List.of(0.7f, 1, 3, 2.0f), List.of(AllChestsScrollSettingsDataManager.chance(), AllChestsScrollSettingsDataManager.minCount(),
                AllChestsScrollSettingsDataManager.maxCount(), AllChestsScrollSettingsDataManager.countMultiplier(400, 100)));

        var level = host.server.m_129783_();
        var groups = RecipeConversionGroups.build(level.m_7465_(), level);
        MinecraftForge.EVENT_BUS.post(new TagsUpdatedEvent());
        // The second argument assigns the new result to groups only after the old one has been
        // read. Each assertNotSame therefore shows that the tags event, and then a login, make
        // build return a different object.
        assertNotSame(groups, groups = RecipeConversionGroups.build(level.m_7465_(), level));
        TestGame.newPlayer();
        assertNotSame(groups, RecipeConversionGroups.build(level.m_7465_(), level));
        // The pack's beginner book replaces the shipped one entirely. The theme file named village
        // declares igloo, so after the reload bell maps to igloo and village lists nothing.
        withPack(Map.of("recipe_books/beginner", "{\"recipes\": [\"minecraft:torch\"]}",
                "structure_themes/village", "{\"structure\": \"minecraft:igloo\", \"recipes\": [\"minecraft:bell\"]}",
                "all_chests_scroll/settings", "{\"chance\": 0.25}"), () -> {
            assertEquals(List.of(rl("torch")), RecipeBookDataManager.getRecipes(beginner));
            assertEquals(List.of(), StructureThemeDataManager.recipesOf(rl("village")));
            assertEquals(rl("igloo"), StructureThemeDataManager.structureByRecipe().get(rl("bell")));
            assertEquals(0.25f, AllChestsScrollSettingsDataManager.chance());
        });
    }

    @Test
    void reloadedRecipesResizeTheChestScrollPool() throws IOException {
        var level = TestGame.host().server.m_129783_();
        int before = DynamicCountProvider.randomPoolSize(level);
        String recipe = "{\"type\": \"minecraft:crafting_shapeless\", \"ingredients\": [{\"item\": \"minecraft:stick\"}, {\"item\": \"minecraft:%s\"}], \"result\": {\"item\": \"minecraft:%s\"}}";
        // The two shapeless recipes add two entries to the pool. A baseline equal to the old size
        // and an exponent of 100 make the multiplier rise steeply above 1.
        withPack(Map.of("recipes/stick_dirt", recipe.formatted("dirt", "dirt"), "recipes/stick_stone", recipe.formatted("cobblestone", "stone"),
                "all_chests_scroll/settings", "{\"chance\": 1.0, \"min_count\": 1, \"max_count\": 1, \"baseline_recipe_count\": " + before
                        + ", \"scaling_exponent\": 100, \"max_multiplier\": 64}"), () -> {
            assertEquals(before + 2, DynamicCountProvider.randomPoolSize(level));
            // Chance 1.0 and a count range of 1 to 1 give one stack, whose size is the rounded
            // multiplier.
            int count = LootTest.roll("minecraft:chests/simple_dungeon", 1).get(0).m_41613_();
            assertEquals(Math.round(AllChestsScrollSettingsDataManager.countMultiplier(before + 2, 0)), count);
            assertTrue(count > 1);
        });
        assertEquals(before, DynamicCountProvider.randomPoolSize(level));
    }

    @Test
    void badDataSkippedOrDefaulted() {
        try {
            badData();
        } finally {
            // apply overwrites the managers' shared state, so the shipped data has to be reloaded
            // afterwards even when an assertion fails.
            TestGame.host().reloadData();
        }
    }

    private static void badData() {
        String log = TestGame.stderrOf(() -> {
            // Of these six entries, only the advancement entry for torch survives. It gets a null
            // source and a value of 1.0. The earlier structure entry for torch is dropped.
            apply(new RecipeAcquisitionDataManager(), "[1]", "{\"recipe_id\": \"Bad Id!\"}", "{\"recipe_id\": \"minecraft:stick\", \"type\": \"nope\"}",
                    "{\"recipe_id\": \"minecraft:stick\", \"type\": \"mob_kill\", \"source\": \"Bad Source\"}",
                    "{\"recipe_id\": \"minecraft:torch\", \"type\": \"structure\"}", "{\"recipe_id\": \"minecraft:torch\", \"type\": \"advancement\"}");
            // The string file is rejected. File f1 keeps only stick, dropping the bad id and the
            // object.
            apply(new RecipeBookDataManager(), "\"book\"", "{\"recipes\": [\"minecraft:stick\", \"Bad Id!\", {}]}");
            apply(new StructureThemeDataManager(), "{\"structure\": \"Bad Id!\", \"recipes\": [\"minecraft:bell\"]}", "{\"structure\": \"minecraft:igloo\", \"recipes\": [\"minecraft:bell\", \"Bad Id!\"]}");
        });
        assertEquals(Map.of(rl("torch"), new RecipeEntry(rl("torch"), AcquisitionType.ADVANCEMENT, null, 1.0)), RecipeAcquisitionDataManager.all());
        assertEquals(Map.of(new ResourceLocation("t:f1"), List.of(rl("stick"))), RecipeBookDataManager.all());
        assertEquals(Map.of(rl("igloo"), List.of(rl("bell"))), StructureThemeDataManager.all());
        // Nine warnings in total come from the three managers above.
        assertEquals(9, log.split("WARN").length - 1, log);

        // The second file's chance replaces 0.2, while min and max from the first file remain. The
        // "[]" file changes nothing.
        apply(new AllChestsScrollSettingsDataManager(), "{\"chance\": 0.2, \"min_count\": 2, \"max_count\": 5}", "{\"chance\": 0.4}", "[]");
        assertEquals(List.of(0.4f, 2, 5), List.of(AllChestsScrollSettingsDataManager.chance(), AllChestsScrollSettingsDataManager.minCount(), AllChestsScrollSettingsDataManager.maxCount()));
        // Every value is out of range, so each setting falls back to its default. For example,
        // 0.7, 1 and 3, with the automatic baseline turned on.
        apply(new AllChestsScrollSettingsDataManager(), "{\"chance\": 1.5, \"min_count\": 3, \"max_count\": 2, \"baseline_recipe_count\": -1, \"scaling_exponent\": -1, \"max_multiplier\": 0.5}");
        assertEquals(List.of(0.7f, 1, 3, true, 2.0f, 3.0f), List.of(AllChestsScrollSettingsDataManager.chance(), AllChestsScrollSettingsDataManager.minCount(),
                AllChestsScrollSettingsDataManager.maxCount(), AllChestsScrollSettingsDataManager.isAutoBaseline(),
                AllChestsScrollSettingsDataManager.countMultiplier(400, 100), AllChestsScrollSettingsDataManager.countMultiplier(10000, 100)));
    }

    @Test
    void validationCountsProblems() throws IOException {
        // The shipped data alone must produce no problem summary.
        assertFalse(TestGame.stderrOf(TestGame.host()::reloadData).contains("problem(s)"));
        withPack(Map.of("recipe_acquisition/missing", "{\"recipe_id\": \"minecraft:nope\"}",
                "recipe_acquisition/mob", "{\"recipe_id\": \"minecraft:stick\", \"type\": \"mob_kill\", \"source\": \"minecraft:nope\"}",
                "recipe_acquisition/no_mob", "{\"recipe_id\": \"minecraft:torch\", \"type\": \"mob_kill\"}",
                "recipe_acquisition/advancement", "{\"recipe_id\": \"minecraft:chest\", \"type\": \"advancement\", \"source\": \"minecraft:nope\"}",
                "recipe_books/extra", "{\"recipes\": [\"minecraft:nope\"]}",
                "structure_themes/extra", "{\"structure\": \"minecraft:igloo\", \"recipes\": [\"minecraft:nope\", \"minecraft:beacon\"]}"), () -> {
            String log = TestGame.stderrOf(TestGame.host()::reloadData);
            // Counts the log lines from DataValidationHandler that start with recipe or structure.
            // That count must equal the seven in the summary line.
            assertEquals(7, log.split("DataValidationHandler - (recipe|structure)").length - 1, log);
            assertTrue(log.contains("Found 7 problem(s) in recipe_hunt data"));
        });
    }

    private static ResourceLocation rl(String path) {
        return new ResourceLocation("minecraft", path);
    }

    private static void apply(SimpleJsonResourceReloadListener listener, String... files) {
        Map<ResourceLocation, JsonElement> data = new LinkedHashMap<>();
        // Ids are t:f0, t:f1 and so on, taken from the map size before each insert. The
        // LinkedHashMap keeps file order, so a later file is applied after an earlier one.
        for (String file : files) data.put(new ResourceLocation("t", "f" + data.size()), JsonParser.parseString(file));
        listener.applyFrom(data);
    }


    private static void withPack(Map<String, String> files, Runnable check) throws IOException {
        Path pack = Files.createTempDirectory("pack");
        for (var file : files.entrySet()) {
            Path json = pack.resolve("data/recipe_hunt/" + file.getKey() + ".json");
            Files.createDirectories(json.getParent());
            Files.writeString(json, file.getValue());
        }
        DataPacks.extraRoots.add(pack);
        try {
            TestGame.host().reloadData();
            check.run();
        } finally {
            DataPacks.extraRoots.remove(pack);
            TestGame.host().reloadData();
        }
    }
}
