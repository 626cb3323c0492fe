/*
 * Unlocks recipes when a server-side player earns an advancement. On each event every acquisition
 * entry is scanned. Each ADVANCEMENT entry whose source equals the earned advancement's id sends
 * its recipe to the shared unlock service, so one advancement can unlock several recipes.
 */
package com.gmail.pieceyukkuri.recipe_hunt.event;

import com.gmail.pieceyukkuri.recipe_hunt.data.RecipeAcquisitionDataManager;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.AcquisitionType;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.RecipeEntry;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.RecipeUnlockService;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "recipe_hunt", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AdvancementRecipeUnlockHandler {

    @SubscribeEvent
    public static void onAdvancementEarn(AdvancementEvent.AdvancementEarnEvent event) {
        // Any other entity type, including client-side players, is ignored, because the unlock
        // service is handed a ServerPlayer.
        if (!(event.getEntity() instanceof ServerPlayer serverPlayer)) return;

        ResourceLocation advancementId = event.getAdvancement().m_138327_();
        for (RecipeEntry entry : RecipeAcquisitionDataManager.all().values()) {
            if (entry.type() != AcquisitionType.ADVANCEMENT) continue;
            if (!advancementId.equals(entry.source())) continue;
            RecipeUnlockService.unlock(serverPlayer, serverPlayer.m_9236_().m_7465_(), List.of(entry.recipeId()));
        }
    }
}
