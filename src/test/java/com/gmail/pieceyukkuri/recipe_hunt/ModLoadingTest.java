/*
 * Smoke test that the mod's registrations and network channel are in place once the test host is
 * up. It checks the creative tab contents and order, the mod's own blocks, menus, POI type,
 * profession and loot modifier serializers, and that the POI matches every state of the scribing
 * desk. It then adds a player and ticks once, which must switch the client into limited crafting
 * and copy the acquisition data to the client. Last, it sends a tome unlock packet without a tome
 * and expects the refusal message.
 */
package com.gmail.pieceyukkuri.recipe_hunt;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.Collectors;

import com.gmail.pieceyukkuri.recipe_hunt.client.*;
import com.gmail.pieceyukkuri.recipe_hunt.data.RecipeAcquisitionDataManager;
import com.gmail.pieceyukkuri.recipe_hunt.network.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.Test;

class ModLoadingTest {
    @Test
    void registriesAndChannelFilled() {
        // Called only to make sure the host is started before the registries are read.
        TestGame.host();
        List<ResourceLocation> tab = ForgeRegistries.get(Registries.f_279569_).getValue(id("recipe_hunt_tab")).getDisplayItems()
                .stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_())).toList();
        // 27 tab entries; together with the set check below, every item the mod owns appears in
        // the tab exactly once.
        assertEquals(27, tab.size());
        assertEquals(own(ForgeRegistries.ITEMS), Set.copyOf(tab));
        // Pins the tab order: encyclopedia first, scroll second and the desk last, at index 26.
        assertEquals(List.of(id("recipe_encyclopedia"), id("recipe_scroll"), id("scribing_desk")), List.of(tab.get(0), tab.get(1), tab.get(26)));
        assertEquals(Set.of(id("scribing_desk")), own(ForgeRegistries.BLOCKS));
        assertEquals(Set.of(id("scribing_desk")), own(ForgeRegistries.MENU_TYPES));
        assertEquals(Set.copyOf(ForgeRegistries.BLOCKS.getValue(id("scribing_desk")).m_49965_().m_61056_()),
                ForgeRegistries.POI_TYPES.getValue(id("recipe_collector")).matchingStates());
        assertEquals(Set.of(id("recipe_collector")), own(ForgeRegistries.VILLAGER_PROFESSIONS));
        assertEquals(Set.of(id("structure_recipe_scroll"), id("structure_theme_scroll"), id("piglin_bartering_scroll")),
                own(ForgeRegistries.get(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS)));

        ServerPlayer player = TestGame.newPlayer();
        // One tick lets the server-to-client sync run before the client-side state is read.
        TestGame.host().tick(1);
        assertTrue(ClientLimitedCraftingState.isLimitedCrafting());
        assertEquals(RecipeAcquisitionDataManager.all(), ClientRecipeAcquisitionData.all());
        RecipeHuntNetwork.CHANNEL.sendToServer(new UnlockRecipeViaSecretTomePacket(new ResourceLocation("minecraft:stick")));
        assertEquals("You don't have a Secret Tome.", player.messages.get(player.messages.size() - 1).getString());
    }

    private static ResourceLocation id(String path) {
        return new ResourceLocation(RecipeHunt.MOD_ID, path);
    }

    /**
     * Keeps the registry keys that belong to RecipeHunt.MOD_ID, so vanilla entries don't appear in
     * the comparisons.
     */
    private static Set<ResourceLocation> own(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(k -> k.m_135827_().equals(RecipeHunt.MOD_ID)).collect(Collectors.toSet());
    }
}
