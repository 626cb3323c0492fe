/*
 * Checks what the mod enforces when the server starts or a player logs in: the game rule read from
 * GameRules.f_46151_ is kept on, and RecipeHuntItems.BEGINNER_RECIPE_BOOK is handed out once per
 * player. Config switches are flipped with TestGame.config, which edits the run folder's toml and
 * reloads it. Every test restores those switches in a finally block, because the host and its
 * config are static and shared by all tests.
 */
package com.gmail.pieceyukkuri.recipe_hunt;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;

import com.gmail.pieceyukkuri.recipe_hunt.item.RecipeHuntItems;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import org.junit.jupiter.api.Test;
import standin.GameHost;

class StartRulesTest {
    @Test
    void limitedCraftingForcedOnStartAndLogin() throws IOException {
        GameHost host = TestGame.host();
        GameRules.BooleanValue rule = host.server.m_129900_().m_46170_(GameRules.f_46151_);
        assertTrue(rule.m_46223_());
        rule.m_46246_(false, host.server);
        // Logging in a new player while the rule is off must turn it back on and log that on
        // stderr, which stderrOf captures.
        String log = TestGame.stderrOf(TestGame::newPlayer);
        assertTrue(rule.m_46223_());
        assertTrue(log.contains("doLimitedCrafting was false at player login; forcing it back to true"));
        // With force_limited_crafting off, neither a ServerStartingEvent posted by hand nor a
        // login turns the rule on again.
        TestGame.config("force_limited_crafting=false");
        try {
            rule.m_46246_(false, host.server);
            MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(host.server));
            TestGame.newPlayer();
            assertFalse(rule.m_46223_());
        } finally {
            TestGame.config("force_limited_crafting=true");
            rule.m_46246_(true, host.server);
        }
    }

    @Test
    void beginnerBookOnFirstJoinOnly() throws IOException {
        Item book = RecipeHuntItems.BEGINNER_RECIPE_BOOK.get();
        ServerPlayer first = TestGame.newPlayer();
        assertEquals(1, first.m_150109_().countItem(book));
        // The only requirement here is that the player's persisted tag holds some key after the
        // first login.
        assertFalse(first.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG).getAllKeys().isEmpty());
        // Logging the same name in again must not add a second book.
        TestGame.host().login(first.m_36316_().getName());
        assertEquals(1, first.m_150109_().countItem(book));

        // With the config off at first join, this player gets no book; the flag is restored before
        // the logins below.
        TestGame.config("give_beginner_recipe_book=false");
        ServerPlayer full;
        try {
            full = TestGame.newPlayer();
            assertEquals(0, full.m_150109_().countItem(book));
        } finally {
            TestGame.config("give_beginner_recipe_book=true");
        }
        // Fills every one of the m_6643_ slots with 64 stone, so a book handed out later cannot
        // fit.
        for (int i = 0; i < full.m_150109_().m_6643_(); i++) full.m_150109_().m_6836_(i, TestGame.stack("minecraft:stone", 64));
        // Book drops already in the level are counted first, so only new ones are measured.
        long dropped = drops(full, book);
        // Two logins with the book enabled hand it out once: with no room it lands as one dropped
        // item, and the second login adds nothing.
        TestGame.host().login(full.m_36316_().getName());
        TestGame.host().login(full.m_36316_().getName());
        assertEquals(0, full.m_150109_().countItem(book));
        assertEquals(dropped + 1, drops(full, book));
    }

    /**
     * Counts item entities in the player's level whose stack is that item, whatever the stack
     * size.
     */
    private static long drops(Player player, Item item) {
        return player.m_9236_().entities.stream().filter(e -> e instanceof ItemEntity i && i.getItem().m_150930_(item)).count();
    }

}
