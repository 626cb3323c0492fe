/*
 * Drives the recipe encyclopedia screen by clicking fixed coordinates and reading back the text,
 * items and textures recorded by a test GuiGraphics. open shows the screen and types the search
 * text. pick opens one of the dropdowns at x = 80, 130 or 180 and picks an option. Each test
 * starts with a new player who knows only torch.
 */
package com.gmail.pieceyukkuri.recipe_hunt;

import static org.junit.jupiter.api.Assertions.*;

import com.gmail.pieceyukkuri.recipe_hunt.client.*;
import com.gmail.pieceyukkuri.recipe_hunt.data.RecipeAcquisitionDataManager;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.RecipeConversionGroups;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class EncyclopediaTest {
    private static final Minecraft MC = Minecraft.m_91087_();

    private static void newPlayerKnowingTorch() {
        TestGame.newPlayer().m_7902_(new ResourceLocation[] {new ResourceLocation("minecraft:torch")});
    }

    private static GuiGraphics draw(Screen s, int... clip) {
        GuiGraphics g = new GuiGraphics();
        // When four values are given, they go to m_280588_ before rendering. The test below shows
        // that this limits what gets recorded.
        if (clip.length > 0) g.m_280588_(clip[0], clip[1], clip[2], clip[3]);
        s.m_88315_(g, 0, 0, 0);
        return g;
    }

    private static String text(Screen s) {
        return String.join(" ", draw(s).texts);
    }

    private static Screen open(String search) {
        RecipeEncyclopediaClientHandler.openScreen();
        Screen s = MC.screen;
        // The click at (100, 30) comes before the typed characters, which the tests then see as
        // the search text.
        s.m_6375_(100, 30, 0);
        search.chars().forEach(c -> s.charTyped((char) c, 0));
        return s;
    }

    private static void pick(Screen s, int x, int option) {
        s.m_6375_(x, 45, 0);
        // Option rows are 12 px apart, starting at y = 58. For example, option 2 is clicked at y =
        // 82.
        s.m_6375_(x, 58 + 12 * option, 0);
    }

    @Test
    void acquisitionDataReachesTheClientOnLoginAndReload() {
        for (int i = 0; i < 2; i++) {
            // The client data is cleared first. Round 0 must then refill it through a login, and
            // round 1 through a reload.
            ClientRecipeAcquisitionData.set(Map.of(), Map.of());
            if (i == 0) TestGame.newPlayer();
            else TestGame.host().reloadData();
            assertEquals(RecipeAcquisitionDataManager.all(), ClientRecipeAcquisitionData.all());
            assertEquals(new ResourceLocation("minecraft:igloo"),
                    ClientRecipeAcquisitionData.structureThemes().get(new ResourceLocation("minecraft:snow")));
        }
    }

    @Test
    void encyclopediaShowsTheCollectionRateAndBackClosesIt() {
        newPlayerKnowingTorch();
        TestGame.item("recipe_hunt:recipe_encyclopedia").m_7203_(MC.f_91073_, MC.f_91074_, InteractionHand.MAIN_HAND);
        Screen s = MC.screen;
        int n = RecipeConversionGroups.build(MC.f_91073_.m_7465_(), MC.f_91073_).groups().size();
        String t = text(s);
        // The player knows only torch, so the rate is 1 of n groups with an integer percentage of
        // 100 / n.
        assertTrue(t.contains("1/" + n + " (" + 100 / n + "%) All All All Search Arrow Beacon Bell"), t);
        // This point is the Back control, and clicking it closes the screen.
        s.m_6375_(257, 209, 0);
        assertNull(MC.screen);
    }

    @Test
    void searchAndDropdownsNarrowTheListAndAreRemembered() {
        newPlayerKnowingTorch();
        Screen s = open("sword");
        assertTrue(text(s).contains("sword Diamond Sword Iron Sword Stone Sword Wooden Sword Back"), text(s));
        s.charTyped('x', 0);
        assertTrue(text(s).contains("No matching recipes"));
        try {
            s = open("");
            pick(s, 80, 1);
            assertTrue(text(s).contains("Unlock All All Torch Back"), text(s));
            pick(s, 130, 2);
            assertTrue(text(s).contains("No matching recipes"));
            s = open("");
            // The dropdown choices survive closing and reopening the screen.
            assertTrue(text(s).contains("Unlock Mob Ki All Back No matching recipes"), text(s));
            pick(s, 80, 0);
            assertTrue(text(s).contains("Mob Ki All Beacon Iron Door Back"), text(s));
            pick(s, 130, 0);
            pick(s, 180, 2);
            assertTrue(text(s).contains("All All recipe Scribing Desk Back"), text(s));
        } finally {
            // Resets all three dropdowns to option 0, so that later tests start unfiltered.
            s = open("");
            for (int x = 80; x < 200; x += 50) pick(s, x, 0);
        }
    }

    @Test
    void selectedEntryShowsItsRecipeOrQuestionMarksAndWhereToGetIt() {
        newPlayerKnowingTorch();
        ResourceLocation q = new ResourceLocation("recipe_hunt:textures/gui/question.png");
        Screen s = open("torch");
        // Clicks the first row of the filtered list.
        s.m_6375_(100, 66, 0);
        GuiGraphics g = draw(s);
        assertEquals(List.of("minecraft:coal", "minecraft:stick"), ids(draw(s, 234, 98, 252, 152).items));
        assertTrue(ids(g.items).containsAll(List.of("minecraft:coal", "minecraft:stick", "minecraft:torch")));
        assertFalse(g.textures.contains(q));
        for (String[] c : new String[][] {{"beacon", "by defeating Wither"}, {"recovery", "exploring Ancient City"},
                {"diamond pi", "advancement \"Diamonds!\""}, {"snow bl", "Normal (easier to get from Igloo)"}}) {
            s = open(c[0]);
            s.m_6375_(100, 66, 0);
            g = draw(s);
            // The phrase may appear before or after scrolling, so both draws are joined together.
            s.m_6050_(250, 185, -1);
            String t = String.join(" ", g.texts) + " " + text(s);
            assertTrue(t.contains(c[1]), t);
            // Each of these entries is unknown to the player, so the question texture is drawn
            // nine times.
            assertEquals(9, Collections.frequency(g.textures, q));
        }
    }

    private static List<String> ids(List<ItemStack> items) {
        return items.stream().map(i -> ForgeRegistries.ITEMS.getKey(i.m_41720_()).toString()).toList();
    }
}
