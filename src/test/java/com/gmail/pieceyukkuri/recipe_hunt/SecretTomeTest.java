/*
 * Tests the Secret Tome from two entry points: using the item on the client, which opens a screen
 * the test renders and clicks by hand, and sending an UnlockRecipeViaSecretTomePacket straight
 * through RecipeHuntNetwork.CHANNEL. Each test logs in a fresh player from TestGame, so known
 * recipes, tome counts and chat do not carry over between tests. The assertions read which recipe
 * ends up known, how many tomes remain and the last chat message the server sent.
 */
package com.gmail.pieceyukkuri.recipe_hunt;

import static org.junit.jupiter.api.Assertions.*;

import com.gmail.pieceyukkuri.recipe_hunt.network.*;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import org.junit.jupiter.api.Test;

class SecretTomeTest {
    private static final String TOME = "recipe_hunt:secret_tome";

    /**
     * Asks the player's m_8952_ through m_12709_; TestGame.recipe throws on an id that is not a
     * loaded recipe, so a typo fails the test instead of reading as false.
     */
    private static boolean knows(ServerPlayer p, String id) {
        return p.m_8952_().m_12709_(TestGame.recipe(id));
    }

    /**
     * Fails with an index error when no message has been sent yet; the cast requires the newest
     * message to be a MutableComponent.
     */
    private static MutableComponent lastMessage(ServerPlayer p) {
        return (MutableComponent) p.messages.get(p.messages.size() - 1);
    }

    @Test
    void unlockingTheSelectedLockedNormalRecipeUsesOneTome() {
        ServerPlayer p = TestGame.newPlayer();
        p.m_7902_(new ResourceLocation[] {new ResourceLocation("minecraft:arrow")});
        // Two tomes go in slot 5, so the final count of 1 shows that exactly one was spent and the
        // stack was not cleared.
        p.m_150109_().m_6836_(5, TestGame.stack(TOME, 2));
        Minecraft mc = Minecraft.m_91087_();
        // Calls m_7203_ on the tome item with the client's level and player; everything after this
        // relies on that call having set mc.screen.
        TestGame.item(TOME).m_7203_(mc.f_91073_, mc.f_91074_, InteractionHand.MAIN_HAND);
        Screen s = mc.screen;
        GuiGraphics g = new GuiGraphics();
        // Renders once with the mouse at (0, 0) so g.texts holds every drawn string; the spaces in
        // the expected text come from the join.
        s.m_88315_(g, 0, 0, 0);
        assertTrue(String.join(" ", g.texts).contains("%) All Search Bell Book"), g.texts::toString);
        // The fourth child starts inactive and becomes active only after the click at (100, 66);
        // the second click at (321, 209) must then close the screen and perform the unlock.
        AbstractWidget unlock = (AbstractWidget) s.children().get(3);
        assertFalse(unlock.f_93623_);
        s.m_6375_(100, 66, 0);
        assertTrue(unlock.f_93623_);
        s.m_6375_(321, 209, 0);
        assertNull(mc.screen);
        assertTrue(knows(p, "minecraft:bell"));
        assertEquals(1, p.m_150109_().countItem(TestGame.item(TOME)));
        assertEquals("Unlocked the recipe for Bell.", lastMessage(p).getString());
    }

    @Test
    void refusedUnlocksUseNoTome() {
        ServerPlayer p = TestGame.newPlayer();
        // With no tome in the inventory, the server answers with a red refusal and teaches
        // nothing.
        RecipeHuntNetwork.CHANNEL.sendToServer(new UnlockRecipeViaSecretTomePacket(new ResourceLocation("minecraft:bell")));
        assertEquals("You don't have a Secret Tome.", lastMessage(p).getString());
        assertEquals(ChatFormatting.RED, lastMessage(p).getColor());
        assertFalse(knows(p, "minecraft:bell"));
        p.m_150109_().m_6836_(0, TestGame.stack(TOME, 1));
        p.m_7902_(new ResourceLocation[] {new ResourceLocation("minecraft:torch")});
        // The message count is taken here so the loop can be shown to send no chat at all.
        int messages = p.messages.size();
        // Neither torch, passed to m_7902_ just above, nor beacon yields a message or spends the
        // single tome; the test does not tell which check refuses beacon.
        for (String id : new String[] {"minecraft:torch", "minecraft:beacon"})
            RecipeHuntNetwork.CHANNEL.sendToServer(new UnlockRecipeViaSecretTomePacket(new ResourceLocation(id)));
        assertFalse(knows(p, "minecraft:beacon"));
        assertEquals(messages, p.messages.size());
        assertEquals(1, p.m_150109_().countItem(TestGame.item(TOME)));
    }

    @Test
    void aTomeHeldInTheOffHandIsUsed() {
        ServerPlayer p = TestGame.newPlayer();
        // The tome goes in f_35976_ rather than a main slot, yet the unlock succeeds and m_21206_
        // ends up empty, so the handler must look there too.
        p.m_150109_().f_35976_.set(0, TestGame.stack(TOME, 1));
        RecipeHuntNetwork.CHANNEL.sendToServer(new UnlockRecipeViaSecretTomePacket(new ResourceLocation("minecraft:bell")));
        assertTrue(knows(p, "minecraft:bell"));
        assertTrue(p.m_21206_().m_41619_());
    }
}
