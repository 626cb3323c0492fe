/*
 * Compares a fresh data-generation run with the committed resources, file by file, and requires
 * matching English and Japanese lang keys. Every recipe_hunt item must have an English name, and
 * every non-block item needs a generated model. The second test checks the scroll name, an
 * identified scroll's tooltip, the scribing desk recipe found by its layout, and the desk's loot
 * drop.
 */
package com.gmail.pieceyukkuri.recipe_hunt;

import static org.junit.jupiter.api.Assertions.*;

import com.gmail.pieceyukkuri.recipe_hunt.item.RecipeScrollItem;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.IntStream;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTables;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The committed output: -Dgenerated=<folder>, else ../../src/generated/resources (Maven runs in target/test-run). */
class DataGenerationTest {
    @Test
    void dataGenerationMakesWhatIsCommitted(@TempDir Path out) throws Exception {
        Path committed = Path.of(System.getProperty("generated", "../../src/generated/resources"));
        assertTrue(Files.isDirectory(committed), committed.toAbsolutePath() + " missing: set -Dgenerated");
        TestGame.host().runData(out);
        Map<String, String> made = files(out), shipped = files(committed);
        // Comparing the key sets first makes a failure name the missing or extra files before any
        // contents are compared.
        assertEquals(shipped.keySet(), made.keySet());
        assertEquals(shipped, made);
        JsonObject en = json(made, "assets/recipe_hunt/lang/en_us.json"), ja = json(made, "assets/recipe_hunt/lang/ja_jp.json");
        assertEquals(en.keySet(), ja.keySet());
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
            if (!id.m_135827_().equals("recipe_hunt")) continue;
            assertTrue(en.has(item.getDescriptionId()), id + " has no name");
            String model = made.get("assets/recipe_hunt/models/item/" + id.m_135815_() + ".json");
            // Block items still need a name but are not checked for a model.
            if (item instanceof BlockItem) continue;
            assertNotNull(model, id + " has no model");
            // layer0 must point at the item's own texture. For example, recipe_hunt:foo must use
            // recipe_hunt:item/foo.
            assertEquals("recipe_hunt:item/" + id.m_135815_(), JsonParser.parseString(model).getAsJsonObject().getAsJsonObject("textures").get("layer0").getAsString());
        }
    }

    @Test
    void namesDeskRecipeAndDrop() {
        TestGame.newPlayer();
        Level client = Minecraft.m_91087_().f_91073_;
        assertEquals("Recipe Scroll", TestGame.stack("recipe_hunt:recipe_scroll", 1).m_41786_().getString());
        ResourceLocation desk = new ResourceLocation("recipe_hunt:scribing_desk");
        List<Component> tooltip = new ArrayList<>();
        ItemStack scroll = RecipeScrollItem.createIdentified(desk);
        scroll.m_41720_().m_7373_(scroll, client, tooltip, null);
        assertEquals("Scribing Desk", tooltip.get(0).getString());

        // The nine slots are row-major, and the first slot is empty.
        List<ItemStack> grid = Stream.of("", "writable_book", "ink_sac", "spruce_planks", "spruce_planks", "spruce_planks", "spruce_planks",
                "spruce_planks", "spruce_planks").map(s -> s.isEmpty() ? ItemStack.f_41583_ : TestGame.stack("minecraft:" + s, 1)).toList();
        List<ShapedRecipe> found = client.m_7465_().m_44013_(RecipeType.f_44107_).stream().map(r -> r instanceof ShapedRecipe s ? s : null)
                .filter(r -> r != null && r.m_44220_() == 3 && r.m_44221_() == 3 && IntStream.range(0, 9).allMatch(i -> r.m_7527_().get(i).test(grid.get(i)))).toList();
        assertEquals(1, found.size());
        assertEquals(desk, ForgeRegistries.ITEMS.getKey(found.get(0).m_8043_(client.m_9598_()).m_41720_()));
        // Skips the empty slot. A name starting with "item." would be an untranslated key.
        grid.stream().skip(1).forEach(g -> assertFalse(g.m_41786_().getString().startsWith("item."), g.m_41786_().getString()));

        ResourceLocation table = new ResourceLocation("recipe_hunt:blocks/scribing_desk");
        // A fixed seed of 1 makes the roll repeatable.
        List<ItemStack> drops = LootTables.get(table).roll(new LootContext(TestGame.host().server.m_129783_(), RandomSource.m_216335_(1), table));
        assertEquals(1, drops.size());
        assertEquals(desk, ForgeRegistries.ITEMS.getKey(drops.get(0).m_41720_()));
        assertEquals(1, drops.get(0).m_41613_());
    }

    private static Map<String, String> files(Path root) throws Exception {
        Map<String, String> files = new TreeMap<>();
        try (Stream<Path> walk = Files.walk(root)) {
            // The TreeMap sorts the paths. Backslashes become slashes so the keys match on
            // Windows.
            for (Path f : walk.filter(Files::isRegularFile).toList()) files.put(root.relativize(f).toString().replace('\\', '/'), Files.readString(f));
        }
        return files;
    }

    private static JsonObject json(Map<String, String> files, String path) {
        return JsonParser.parseString(files.get(path)).getAsJsonObject();
    }
}
