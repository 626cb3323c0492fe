/*
 * Checks the limited-crafting behaviour under game rule f_46151_. It covers whether the client
 * flag follows the rule, what the stonecutter lists, that crafting and cutting teach nothing yet
 * still fire the crafted triggers, and that known crafting chains unlock stonecutting recipes.
 * Tests that turn the rule off always turn it back on in finally, because later tests expect it
 * on.
 */
package com.gmail.pieceyukkuri.recipe_hunt;

import static com.gmail.pieceyukkuri.recipe_hunt.TestGame.recipe;
import static org.junit.jupiter.api.Assertions.*;

import com.gmail.pieceyukkuri.recipe_hunt.client.ClientLimitedCraftingState;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.StonecutterMenu;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.GameRules;
import org.junit.jupiter.api.Test;

class CraftingLimitsTest {
    @Test
    void clientFollowsTheRuleWhenItChangesAndAfterLogin() {
        TestGame.newPlayer();
        rule(false);
        try {
            assertFalse(ClientLimitedCraftingState.isLimitedCrafting());
        } finally {
            rule(true);
        }
        assertTrue(ClientLimitedCraftingState.isLimitedCrafting());
        // Once the client flag is set by hand, it stays false through a tick. It only becomes true
        // again after a new login, so it is sent on rule changes and logins, not every tick.
        ClientLimitedCraftingState.set(false);
        TestGame.host().tick(1);
        assertFalse(ClientLimitedCraftingState.isLimitedCrafting());
        TestGame.newPlayer();
        TestGame.host().tick(1);
        assertTrue(ClientLimitedCraftingState.isLimitedCrafting());
    }

    @Test
    void stonecutterListsOnlyLearnedRecipesWhileTheRuleIsOn() {
        ServerPlayer p = TestGame.newPlayer();
        Recipe<?> slab = recipe("minecraft:stone_slab_from_stone_stonecutting");
        p.m_7281_(List.of(slab));
        TestGame.host().tick(1);
        assertEquals(List.of(slab), cutter(p).getRecipes());
        // The client player's cutter must list the same recipes as the server player's cutter.
        assertEquals(List.of(slab), cutter(Minecraft.m_91087_().f_91074_).getRecipes());
        rule(false);
        try {
            List<?> all = cutter(p).getRecipes();
            assertTrue(all.containsAll(List.of(slab, recipe("minecraft:stone_bricks_from_stone_stonecutting"))));
            assertEquals(all, cutter(Minecraft.m_91087_().f_91074_).getRecipes());
        } finally {
            rule(true);
        }
    }

    @Test
    void craftingAndCuttingTeachNothing() {
        ServerPlayer p = TestGame.newPlayer();
        Recipe<?> bricks = recipe("minecraft:stone_bricks"), cloning = recipe("minecraft:map_cloning");
        craft(p, bricks, "minecraft:stone_bricks");
        // The result container still holds the special map cloning recipe after the take.
        assertSame(cloning, craft(p, cloning, "minecraft:map").m_7928_());
        rule(false);
        try {
            StonecutterMenu menu = cutter(p);
            assertTrue(menu.m_6366_(p, 0));
            Recipe<?> cut = menu.getRecipes().get(0);
            // Taking from the output slot still yields a stack even though the recipe is not
            // learned.
            assertFalse(menu.f_38839_.get(1).take(p).m_41619_());
            assertFalse(p.m_8952_().m_12709_(bricks) || p.m_8952_().m_12709_(cut));
            // All three uses reach the crafted trigger in order, so crafting still counts as
            // crafting even though it teaches nothing.
            assertEquals(List.of(bricks, cloning, cut), p.craftedTriggers);
        } finally {
            rule(true);
        }
    }

    @Test
    void knownCraftingChainsUnlockStonecuttingRecipes() {
        ServerPlayer p = TestGame.newPlayer();
        p.m_7281_(List.of(recipe("minecraft:stone_bricks"), recipe("minecraft:stone_brick_slab")));
        assertTrue(known(p, "stone_brick_slab_from_stone_stonecutting"));
        // Knowing the crafting recipe for polished andesite unlocks andesite to polished andesite
        // on the cutter. Andesite straight to slab stays locked, because only the stonecutting
        // slab recipe is known.
        p.m_7281_(List.of(recipe("minecraft:polished_andesite"), recipe("minecraft:polished_andesite_slab_from_polished_andesite_stonecutting")));
        assertTrue(known(p, "polished_andesite_from_andesite_stonecutting"));
        assertFalse(known(p, "polished_andesite_slab_from_andesite_stonecutting"));
        ServerPlayer q = TestGame.newPlayer();
        // Adds stone_slab straight to the known set, bypassing any award. The login must then
        // derive the matching stonecutting recipe.
        q.m_8952_().known().add(new ResourceLocation("minecraft:stone_slab"));
        TestGame.host().login(q.m_36316_().getName());
        assertTrue(known(q, "stone_slab_from_stone_stonecutting"));
    }

    private static void rule(boolean on) {
        // Sets the rule, then ticks once so the change reaches the client before any assertion.
        TestGame.host().server.m_129900_().m_46170_(GameRules.f_46151_).m_46246_(on, TestGame.host().server);
        TestGame.host().tick(1);
    }

    private static StonecutterMenu cutter(Player p) {
        // Each call builds a fresh menu with two stone in the input slot, so the recipe list
        // reflects the current rule and the player's knowledge.
        StonecutterMenu menu = new StonecutterMenu(1, p.m_150109_(), ContainerLevelAccess.m_39289_(p.m_9236_(), new BlockPos(0, 64, 0)));
        menu.f_38839_.get(0).m_5852_(TestGame.stack("minecraft:stone", 2));
        return menu;
    }

    private static ResultContainer craft(Player p, Recipe<?> recipe, String result) {
        ResultContainer out = new ResultContainer();
        out.m_6029_(recipe);
        out.m_6836_(0, TestGame.stack(result, 1));
        // Taking from a ResultSlot runs checkTakeAchievements, which ResultSlotMixin redirects.
        // The empty four-slot grid is only there so the slot can be built.
        new ResultSlot(p, new SimpleContainer(4), out, 0, 0, 0).take(p);
        return out;
    }

    private static boolean known(ServerPlayer p, String path) {
        return p.m_8952_().m_12711_(new ResourceLocation("minecraft", path));
    }
}
