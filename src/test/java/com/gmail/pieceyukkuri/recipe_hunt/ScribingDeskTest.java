/*
 * Checks the scribing desk block and its menu and screen: placement facing, the shape turning with
 * that facing, copying a learned recipe to a scroll for parchment, slot rules, shift-click moves,
 * returning inputs on close, the screen's reasons for refusing, and the recipe collector job site.
 * open teaches the given recipes and places a desk at the origin facing the player. It then
 * right-clicks the desk as that player and returns the player's open menu. The menu's first two
 * entries take parchment and the source item, and its third holds the copied scroll. Every test
 * closes the client screen afterwards, so a menu opened in one test doesn't carry over to the
 * next.
 */
package com.gmail.pieceyukkuri.recipe_hunt;

import static net.minecraft.world.level.block.HorizontalDirectionalBlock.f_54117_;
import static org.junit.jupiter.api.Assertions.*;

import com.gmail.pieceyukkuri.recipe_hunt.block.RecipeHuntBlocks;
import com.gmail.pieceyukkuri.recipe_hunt.client.ScribingDeskScreen;
import com.gmail.pieceyukkuri.recipe_hunt.item.RecipeScrollItem;
import com.gmail.pieceyukkuri.recipe_hunt.menu.ScribingDeskMenu;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;

class ScribingDeskTest {
    private static final BlockPos POS = new BlockPos(0, 0, 0);
    private static final ResourceLocation SHELF = new ResourceLocation("minecraft:bookshelf");
    private static final String PARCHMENT = "recipe_hunt:aged_parchment";
    /**
     * Refusal texts the screen draws; screenTellsWhyTheSourceCannotBeCopied matches drawn text
     * against exactly these two strings.
     */
    private static final String NOT_LEARNED = "You haven't learned this recipe yet", NOT_COPYABLE = "This recipe cannot be copied";

    private static Block desk() { return RecipeHuntBlocks.SCRIBING_DESK.get(); }

    /**
     * Right-clicks the desk at POS from above, using the main hand.
     */
    private static InteractionResult click(Level level, Player p, BlockState st) {
        return desk().m_6227_(st, level, POS, p, InteractionHand.MAIN_HAND, new BlockHitResult(POS, Direction.UP));
    }

    /**
     * Recipes are taught before the desk is placed and clicked, so the menu sees them from the
     * start.
     */
    private static ScribingDeskMenu open(ServerPlayer p, String... learned) {
        p.m_7902_(Arrays.stream(learned).map(ResourceLocation::new).toArray(ResourceLocation[]::new));
        BlockState st = desk().m_5573_(new BlockPlaceContext(p, p.m_9236_(), POS, Direction.NORTH));
        p.m_9236_().m_7731_(POS, st, 3);
        click(p.m_9236_(), p, st);
        return (ScribingDeskMenu) p.f_36096_;
    }

    /**
     * Fills the parchment entry and the source entry and returns what the output entry then holds,
     * without taking it.
     */
    private static ItemStack put(ScribingDeskMenu m, int parchment, String source) {
        m.m_38853_(0).m_5852_(TestGame.stack(PARCHMENT, parchment));
        m.m_38853_(1).m_5852_(TestGame.stack(source, 1));
        return m.m_38853_(2).m_7993_();
    }

    /**
     * Collision boxes of the desk turned to the given facing, as six numbers for each box.
     */
    private static List<double[]> shape(Direction d) {
        return desk().m_5940_(desk().m_49966_().m_61124_(f_54117_, d), null, POS, null).boxes();
    }

    /**
     * Rounds each box to three decimals and collects them in a set, so rotation rounding and box
     * order don't affect comparisons.
     */
    private static Set<String> text(List<double[]> boxes) {
        Set<String> out = new HashSet<>();
        for (double[] b : boxes) out.add(String.format("%.3f %.3f %.3f %.3f %.3f %.3f", b[0], b[1], b[2], b[3], b[4], b[5]));
        return out;
    }

    @AfterEach
    void closeScreen() { Minecraft.m_91087_().m_91152_(null); }

    @Test
    void placedDeskFacesThePlayerAndOpensOnRightClick() {
        ServerPlayer p = TestGame.newPlayer();
        Minecraft mc = Minecraft.m_91087_();
        BlockState st = desk().m_5573_(new BlockPlaceContext(p, p.m_9236_(), POS, Direction.NORTH));
        // Placing with a NORTH context direction gives a desk facing SOUTH, toward the player.
        assertEquals(Direction.SOUTH, st.m_61143_(f_54117_));
        mc.m_91152_(null);
        // Clicking on the client side reports SUCCESS but opens neither a screen nor a server
        // menu; only the server-side click in open does.
        assertEquals(InteractionResult.SUCCESS, click(mc.f_91073_, mc.f_91074_, st));
        assertNull(mc.screen);
        assertNull(p.f_36096_);
        open(p);
        assertInstanceOf(ScribingDeskMenu.class, p.f_36096_);
        assertInstanceOf(ScribingDeskMenu.class, mc.f_91074_.f_36096_);
        assertInstanceOf(ScribingDeskScreen.class, mc.screen);
    }

    @Test
    void shapeTurnsWithTheDesk() {
        List<double[]> turned = shape(Direction.NORTH);
        for (Direction d : List.of(Direction.EAST, Direction.SOUTH, Direction.WEST)) {
            // Turns each box a quarter turn about the block centre: new x is 1 - z and new z is x.
            // For example, box 0,0,0 to 0.5,1,0.25 becomes 0.75,0,0 to 1,1,0.5. Applying it once
            // per step from NORTH must match EAST, then SOUTH, then WEST.
            turned = turned.stream().map(v -> new double[] {1 - v[5], v[1], v[0], 1 - v[2], v[4], v[3]}).toList();
            assertEquals(text(turned), text(shape(d)), d.name());
        }
    }

    @Test
    void deskCopiesALearnedScrollForParchment() throws Exception {
        ServerPlayer p = TestGame.newPlayer();
        // The cost is lowered to 3 for this test and set back to 10 in finally, because
        // deskCopiesOnlyLearnedRandomRecipesWithEnoughParchment depends on a cost of 10.
        TestGame.config("parchment_cost=3");
        try {
            ScribingDeskMenu m = open(p, "minecraft:bookshelf");
            m.m_38853_(0).m_5852_(TestGame.stack(PARCHMENT, 7));
            m.m_38853_(1).m_5852_(TestGame.stack("minecraft:bookshelf", 2));
            ItemStack out = m.m_38853_(2).take(p);
            assertTrue(RecipeScrollItem.isIdentified(out));
            assertEquals(SHELF, RecipeScrollItem.getRecipeId(out));
            // Taking the output spends 3 of the 7 parchment (4 left) and 1 of the 2 bookshelves (1
            // left). With enough left for another copy, the output entry fills again.
            assertEquals(4, m.m_38853_(0).m_7993_().m_41613_());
            assertEquals(1, m.m_38853_(1).m_7993_().m_41613_());
            assertEquals(SHELF, RecipeScrollItem.getRecipeId(m.m_38853_(2).m_7993_()));
        } finally {
            TestGame.config("parchment_cost=10");
        }
    }

    @Test
    void deskCopiesOnlyLearnedRandomRecipesWithEnoughParchment() {
        ScribingDeskMenu m = open(TestGame.newPlayer(), "minecraft:bookshelf", "minecraft:beacon");
        // With the cost at 10, 9 parchment is not enough. A compass is not learned, and a beacon
        // is learned but refused; only a learned bookshelf with 10 parchment gives an output.
        assertTrue(put(m, 9, "minecraft:bookshelf").m_41619_());
        assertTrue(put(m, 10, "minecraft:compass").m_41619_());
        assertTrue(put(m, 10, "minecraft:beacon").m_41619_());
        assertFalse(put(m, 10, "minecraft:bookshelf").m_41619_());
    }

    @Test
    void deskSlotsTakeTheirItemsAndShiftClickSortsThem() {
        ServerPlayer p = TestGame.newPlayer();
        ScribingDeskMenu m = open(p, "minecraft:bookshelf");
        Inventory inv = p.m_150109_();
        // Each input entry refuses the other entry's item: the parchment entry won't take a
        // bookshelf, and the output entry won't take parchment.
        assertFalse(m.m_38853_(0).m_5857_(TestGame.stack("minecraft:bookshelf", 1)));
        assertFalse(m.m_38853_(2).m_5857_(TestGame.stack(PARCHMENT, 1)));
        inv.m_6836_(9, TestGame.stack(PARCHMENT, 10));
        inv.m_6836_(10, TestGame.stack("minecraft:bookshelf", 1));
        // Shift-clicking the menu entries at indexes 3 and 4, which hold the items placed at
        // inventory indexes 9 and 10, moves them into the parchment and source entries.
        m.m_7648_(p, 3);
        m.m_7648_(p, 4);
        assertEquals(10, m.m_38853_(0).m_7993_().m_41613_());
        assertEquals(TestGame.item("minecraft:bookshelf"), m.m_38853_(1).m_7993_().m_41720_());
        // Shift-clicking the output puts one recipe scroll into the inventory and empties both
        // inputs, since 10 parchment is exactly one copy at a cost of 10.
        m.m_7648_(p, 2);
        assertEquals(1, inv.countItem(TestGame.item("recipe_hunt:recipe_scroll")));
        assertTrue(m.m_38853_(0).m_7993_().m_41619_() && m.m_38853_(1).m_7993_().m_41619_());
    }

    @Test
    void closingGivesTheInputsBackAndTheMenuNeedsTheDeskNearby() {
        ServerPlayer p = TestGame.newPlayer();
        ScribingDeskMenu m = open(p);
        assertTrue(m.m_6875_(p));
        // The menu stays valid at the desk but not 20 blocks away; the player is moved back before
        // continuing.
        p.setPos(20, 0, 0);
        assertFalse(m.m_6875_(p));
        p.setPos(0, 0, 0);
        // 5 parchment is below the cost, so no scroll is made and closing must return all 5 and
        // the bookshelf.
        put(m, 5, "minecraft:bookshelf");
        Minecraft.m_91087_().screen.m_7379_();
        assertNull(p.f_36096_);
        assertEquals(5, p.m_150109_().countItem(TestGame.item(PARCHMENT)));
        assertEquals(1, p.m_150109_().countItem(TestGame.item("minecraft:bookshelf")));
    }

    @Test
    void screenTellsWhyTheSourceCannotBeCopied() {
        open(TestGame.newPlayer(), "minecraft:compass");
        ScribingDeskScreen s = (ScribingDeskScreen) Minecraft.m_91087_().screen;
        Map<String, String> why = new LinkedHashMap<>();
        why.put("minecraft:bookshelf", NOT_LEARNED);
        why.put("minecraft:beacon", NOT_COPYABLE);
        why.put("minecraft:compass", null);
        why.put("minecraft:diamond", null);
        // Entries are tried in insertion order, each placed into the source entry before a fresh
        // render. An unlearned bookshelf and a refused beacon each show one reason; a learned
        // compass and a diamond show none.
        why.forEach((item, text) -> {
            s.getMenu().m_38853_(1).m_5852_(TestGame.stack(item, 1));
            GuiGraphics g = new GuiGraphics();
            s.m_88315_(g, 0, 0, 0);
            List<String> shown = g.texts.stream().filter(t -> t.equals(NOT_LEARNED) || t.equals(NOT_COPYABLE)).toList();
            assertEquals(text == null ? List.of() : List.of(text), shown, item);
        });
    }

    @Test
    void recipeCollectorWorksAtEveryStateOfTheDesk() {
        ResourceLocation id = new ResourceLocation("recipe_hunt:recipe_collector");
        PoiType poi = ForgeRegistries.POI_TYPES.getValue(id);
        assertEquals(Set.copyOf(desk().m_49965_().m_61056_()), poi.matchingStates());
        // The job site POI covers all 4 block states of the desk.
        assertEquals(4, poi.matchingStates().size());
        VillagerProfession job = ForgeRegistries.VILLAGER_PROFESSIONS.getValue(id);
        for (String site : List.of("recipe_hunt:recipe_collector", "minecraft:librarian")) {
            Holder<PoiType> h = Holder.direct(ResourceKey.create(ForgeRegistries.POI_TYPES.getRegistryKey(), new ResourceLocation(site)), poi);
            // Only a holder keyed with the recipe collector id passes both job site checks; the
            // same POI under the librarian key fails both, so the checks go by key and not by the
            // POI value.
            assertEquals(site.equals(id.toString()), job.heldJobSite().test(h));
            assertEquals(site.equals(id.toString()), job.acquirableJobSite().test(h));
        }
    }
}
