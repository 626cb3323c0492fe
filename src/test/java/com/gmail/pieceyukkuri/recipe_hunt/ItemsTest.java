/*
 * Exercises the mod's usable items (recipe scrolls, recipe books, the secret tome and the
 * encyclopedia) against a test server player, checking learned recipes, chat messages, tooltips
 * and how much of each stack is left. Each test makes a fresh player through TestGame and uses
 * items through the use helper. The helper puts the stack in the selected slot before calling the
 * item, so the item sees it as held. Tests that change recipe data (clearing recipes, adding a
 * temporary data pack) reload the data in a finally block so later tests see the normal recipe
 * set.
 */
package com.gmail.pieceyukkuri.recipe_hunt;

import static org.junit.jupiter.api.Assertions.*;

import com.gmail.pieceyukkuri.recipe_hunt.client.*;
import com.gmail.pieceyukkuri.recipe_hunt.item.RecipeScrollItem;
import com.gmail.pieceyukkuri.recipe_hunt.network.*;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TagsUpdatedEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;
import standin.DataPacks;

class ItemsTest {
    /**
     * Puts the stack into the player's selected slot and then calls the item's use method for the
     * main hand, returning the stack from the result so tests can check whether the same stack
     * came back.
     */
    private static ItemStack use(Player p, ItemStack s) {
        p.m_150109_().m_6836_(p.m_150109_().selected, s);
        return s.m_41720_().m_7203_(p.m_9236_(), p, InteractionHand.MAIN_HAND).getObject();
    }

    private static ItemStack scroll(String recipe) { return RecipeScrollItem.createIdentified(new ResourceLocation(recipe)); }
    private static Set<ResourceLocation> known(ServerPlayer p) { return p.m_8952_().known(); }
    /**
     * Reads the newest chat line; tests that expect a message rely on it being the last one sent.
     */
    private static String msg(Player p) { return p.messages.get(p.messages.size() - 1).getString(); }

    /**
     * Collects the item's tooltip lines for the client level and returns only the first line.
     */
    private static String tooltip(ItemStack s) {
        List<Component> lines = new ArrayList<>();
        s.m_41720_().m_7373_(s, Minecraft.m_91087_().f_91073_, lines, null);
        return lines.get(0).getString();
    }

    /**
     * Rebuilds the conversion groups from the player's level recipes and filters them through
     * RandomRecipePool, giving the groups an unidentified scroll can pick from.
     */
    private static List<List<ResourceLocation>> pool(ServerPlayer p) {
        return RandomRecipePool.filter(RecipeConversionGroups.build(p.m_9236_().m_7465_(), p.m_9236_()));
    }

    @Test
    void unidentifiedScrollUnlocksOneRandomGroupAndIsUsedUp() {
        ServerPlayer p = TestGame.newPlayer();
        ItemStack s = TestGame.stack("recipe_hunt:recipe_scroll", 2);
        use(p, s);
        // Recipes that the chains report as unlocked are removed from the learned set, so what
        // remains should be exactly one group from the pool.
        var chains = RecipeConversionGroups.build(p.m_9236_().m_7465_(), p.m_9236_()).chains();
        Set<ResourceLocation> learned = new HashSet<>(known(p));
        learned.removeIf(chains::isChainUnlocked);
        assertTrue(pool(p).stream().anyMatch(g -> Set.copyOf(g).equals(learned)), learned::toString);
        // The stack was made with 2, so 1 here means one use took one item.
        assertEquals(1, s.m_41613_());
        assertEquals("Unknown", tooltip(s));
        assertFalse(s.m_41720_().m_5812_(s));
    }

    @Test
    void identifiedScrollUnlocksItsRecipeOnceThenSaysAlreadyKnown() {
        ServerPlayer p = TestGame.newPlayer();
        ItemStack s = scroll("minecraft:compass");
        // Two copies, so the second use below can show that a repeat use leaves the count at 1
        // instead of taking another.
        s.m_41764_(2);
        assertEquals("Compass", tooltip(s));
        assertTrue(s.m_41720_().m_5812_(s));
        use(p, s);
        assertTrue(known(p).contains(new ResourceLocation("minecraft:compass")));
        assertEquals(1, s.m_41613_());
        use(p, s);
        assertEquals(1, s.m_41613_());
        assertEquals("You already know this recipe", msg(p));
    }

    @Test
    void unidentifiedScrollRollingAKnownRecipeBecomesIdentified() {
        ServerPlayer p = TestGame.newPlayer();
        // Teaches every recipe in every pool group first, so whatever group the scroll rolls is
        // already known.
        p.m_7902_(pool(p).stream().flatMap(List::stream).toArray(ResourceLocation[]::new));
        ItemStack s = TestGame.stack("recipe_hunt:recipe_scroll", 3);
        use(p, s);
        // From 3 down to 2: one unidentified scroll is taken, and in its place exactly one
        // identified scroll with a count of 1 must turn up in the inventory.
        assertEquals(2, s.m_41613_());
        List<ItemStack> identified = p.m_150109_().f_35974_.stream().filter(RecipeScrollItem::isIdentified).toList();
        assertEquals(1, identified.size());
        assertEquals(1, identified.get(0).m_41613_());
        assertTrue(pool(p).stream().anyMatch(g -> g.contains(RecipeScrollItem.getRecipeId(identified.get(0)))));
        assertEquals("You already know this recipe", msg(p));
    }

    @Test
    void scrollWithNothingToUnlockDoesNothing() {
        ServerPlayer p = TestGame.newPlayer();
        ItemStack s = scroll("recipe_hunt:no_such_recipe");
        // A scroll naming a recipe that doesn't exist must hand back the very same stack instance.
        assertSame(s, use(p, s));
        var host = TestGame.host();
        // Loads an empty recipe map and posts a tags event so the unidentified scroll has nothing
        // to roll; the finally block reloads the data for the other tests.
        host.server.m_129894_().load(Map.of());
        MinecraftForge.EVENT_BUS.post(new TagsUpdatedEvent());
        try {
            ItemStack u = TestGame.stack("recipe_hunt:recipe_scroll", 1);
            use(p, u);
            assertEquals(1, u.m_41613_());
        } finally {
            host.reloadData();
        }
        assertEquals(1, s.m_41613_());
        assertTrue(known(p).isEmpty());
        // No message at all is expected for either case, unlike the already-known cases which do
        // send one.
        assertTrue(p.messages.isEmpty());
    }

    @Test
    void recipeBookUnlocksItsUnconditionalRecipesOnce() {
        ServerPlayer p = TestGame.newPlayer();
        ItemStack b = TestGame.stack("recipe_hunt:advanced_recipe_book", 2);
        use(p, b);
        // Only these three recipes must be learned from the advanced book; the test name calls
        // them its unconditional recipes.
        assertEquals(Set.of(new ResourceLocation("minecraft:diamond_sword"), new ResourceLocation("minecraft:enchanting_table"),
                new ResourceLocation("minecraft:golden_apple")), known(p));
        assertEquals(1, b.m_41613_());
        use(p, b);
        assertEquals(1, b.m_41613_());
        assertEquals("You already know every recipe in this book", msg(p));
    }

    @Test
    void tomeAndEncyclopediaOpenTheirScreensOnTheClient() {
        ServerPlayer p = TestGame.newPlayer();
        Minecraft mc = Minecraft.m_91087_();
        ItemStack tome = TestGame.stack("recipe_hunt:secret_tome", 1);
        mc.m_91152_(null);
        // Using the tome as the server player must leave the client screen at null; only the
        // client player's use below opens the screen.
        use(p, tome);
        assertNull(mc.screen);
        use(mc.f_91074_, tome);
        assertInstanceOf(SecretTomeScreen.class, mc.screen);
        assertEquals(1, tome.m_41613_());
        ItemStack book = TestGame.stack("recipe_hunt:recipe_encyclopedia", 1);
        use(mc.f_91074_, book);
        // Compared by exact class rather than instanceof, so a subclass screen would fail.
        assertEquals(RecipeEncyclopediaScreen.class, mc.screen.getClass());
        assertEquals(1, book.m_41613_());
        mc.m_91152_(null);
        assertEquals("Unlock one locked \"Normal\" recipe of your choice", tooltip(tome));
        assertTrue(tooltip(TestGame.stack("recipe_hunt:aged_parchment", 1)).startsWith("Used for trading"));
    }

    @Test
    void scrollAndTomeUnlockTheWholeConversionGroup() throws Exception {
        // Builds a temporary data pack whose single shapeless recipe turns 9 gold ingots (8 from
        // repeat plus 1) into a gold block, so it forms one conversion group with the vanilla
        // gold_block recipe.
        Path pack = Files.createTempDirectory("pack"), json = pack.resolve("data/recipe_hunt_test/recipes/gold_block_alt.json");
        Files.createDirectories(json.getParent());
        Files.writeString(pack.resolve("pack.mcmeta"), "{\"pack\":{\"pack_format\":15,\"description\":\"\"}}");
        Files.writeString(json, "{\"type\":\"minecraft:crafting_shapeless\",\"ingredients\":[" + "{\"item\":\"minecraft:gold_ingot\"},".repeat(8)
                + "{\"item\":\"minecraft:gold_ingot\"}],\"result\":{\"item\":\"minecraft:gold_block\"}}");
        // The pack root has to be registered before reloadData, and the finally block removes it
        // and reloads so other tests don't see the extra recipe.
        DataPacks.extraRoots.add(pack);
        try {
            TestGame.host().reloadData();
            Set<ResourceLocation> group = Set.of(new ResourceLocation("minecraft:gold_block"), new ResourceLocation("recipe_hunt_test:gold_block_alt"));
            ServerPlayer p = TestGame.newPlayer();
            use(p, scroll("minecraft:gold_block"));
            assertEquals(group, known(p));
            ServerPlayer q = TestGame.newPlayer();
            // The tome goes into index 0 of q's inventory before the packet is sent, since the
            // packet's handling needs a tome (ModLoadingTest shows the refusal message without
            // one).
            q.m_150109_().m_6836_(0, TestGame.stack("recipe_hunt:secret_tome", 1));
            RecipeHuntNetwork.CHANNEL.sendToServer(new UnlockRecipeViaSecretTomePacket(new ResourceLocation("recipe_hunt_test:gold_block_alt")));
            assertEquals(group, known(q));
        } finally {
            DataPacks.extraRoots.remove(pack);
            TestGame.host().reloadData();
        }
    }
}
