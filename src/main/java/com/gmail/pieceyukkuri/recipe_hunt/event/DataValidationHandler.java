/*
 * Checks the mod's loaded data against the server's live recipes, entity types and advancements.
 * It logs one warning per broken reference, then a summary count. It runs once at server start and
 * again after each data pack sync sent to all players, and it only logs, changing nothing.
 * Acquisition entries are checked for their recipe and, by type, their source. Each recipe id in
 * the recipe-book and structure-theme lists is checked as well.
 */
package com.gmail.pieceyukkuri.recipe_hunt.event;

import com.gmail.pieceyukkuri.recipe_hunt.data.RecipeAcquisitionDataManager;
import com.gmail.pieceyukkuri.recipe_hunt.data.RecipeBookDataManager;
import com.gmail.pieceyukkuri.recipe_hunt.data.StructureThemeDataManager;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.RecipeEntry;
import com.mojang.logging.LogUtils;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

@Mod.EventBusSubscriber(modid = "recipe_hunt", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DataValidationHandler {

    private static final Logger LOGGER = LogUtils.getLogger();

    @SubscribeEvent
    public static void onServerStarted(ServerStartedEvent event) {
        validate(event.getServer());
    }

    @SubscribeEvent
    public static void onDatapackSync(OnDatapackSyncEvent event) {
        // A null player marks a sync sent to the whole player list, as after a reload. Per-player
        // syncs on login are skipped, so validation does not repeat each time a player joins.
        if (event.getPlayer() == null) {
            validate(event.getPlayerList().m_7873_());
        }
    }

    private static void validate(MinecraftServer server) {
        RecipeManager recipeManager = server.m_129894_();
        // Counts every warning logged below. One acquisition entry can add two, one for a missing
        // recipe and one for a missing source.
        int problems = 0;

        for (RecipeEntry entry : RecipeAcquisitionDataManager.all().values()) {
            if (recipeManager.m_44043_(entry.recipeId()).isEmpty()) {
                LOGGER.warn("recipe_acquisition: recipe '{}' does not exist", entry.recipeId());
                problems++;
            }
            ResourceLocation source = entry.source();
            switch (entry.type()) {
                case MOB_KILL -> {
                    // A null source also counts as a problem, so every MOB_KILL entry must name a
                    // registered entity type.
                    if (source == null || !ForgeRegistries.ENTITY_TYPES.containsKey(source)) {
                        LOGGER.warn("recipe_acquisition: mob '{}' for recipe '{}' does not exist", source, entry.recipeId());
                        problems++;
                    }
                }
                case ADVANCEMENT -> {
                    if (source == null || server.m_129889_().m_136041_(source) == null) {
                        LOGGER.warn("recipe_acquisition: advancement '{}' for recipe '{}' does not exist", source, entry.recipeId());
                        problems++;
                    }
                }
                // Other acquisition types have no source to check, but their recipe id was already
                // checked above.
                default -> { /* no source validation */ }
            }
        }

        for (Map.Entry<ResourceLocation, List<ResourceLocation>> book : RecipeBookDataManager.all().entrySet()) {
            for (ResourceLocation recipeId : book.getValue()) {
                if (recipeManager.m_44043_(recipeId).isEmpty()) {
                    LOGGER.warn("recipe_books: recipe '{}' in recipe book '{}' does not exist", recipeId, book.getKey());
                    problems++;
                }
            }
        }

        for (Map.Entry<ResourceLocation, List<ResourceLocation>> theme : StructureThemeDataManager.all().entrySet()) {
            for (ResourceLocation recipeId : theme.getValue()) {
                if (recipeManager.m_44043_(recipeId).isEmpty()) {
                    LOGGER.warn("structure_themes: recipe '{}' for structure '{}' does not exist", recipeId, theme.getKey());
                    problems++;
                } else if (RecipeAcquisitionDataManager.isConditional(recipeId)) {
                    // This branch is reached only when the recipe exists, so a missing conditional
                    // recipe is reported once, not twice.
                    LOGGER.warn("structure_themes: recipe '{}' for structure '{}' is registered as a conditional recipe in recipe_acquisition and will be skipped", recipeId, theme.getKey());
                    problems++;
                }
            }
        }

        // Nothing is logged when the data is consistent. For example, two unknown recipes plus one
        // unknown mob give a summary of 3.
        if (problems > 0) {
            LOGGER.warn("Found {} problem(s) in recipe_hunt data (see warnings above)", problems);
        }
    }
}
