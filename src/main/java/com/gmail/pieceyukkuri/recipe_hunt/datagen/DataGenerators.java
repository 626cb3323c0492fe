/*
 * Registers the mod's data generators when GatherDataEvent fires: language, item model and block
 * state providers for client data, and recipe, block tag and block loot providers for server data.
 * Each addProvider call is given the event's includeClient or includeServer flag, so a run builds
 * only the sides it was asked for. All providers write under one PackOutput root. The model, block
 * state and tag providers get the ExistingFileHelper so they can check that files they reference
 * exist.
 */
package com.gmail.pieceyukkuri.recipe_hunt.datagen;

import com.gmail.pieceyukkuri.recipe_hunt.datagen.client.ENUSLanguageProvider;
import com.gmail.pieceyukkuri.recipe_hunt.datagen.client.JAJPLanguageProvider;
import com.gmail.pieceyukkuri.recipe_hunt.datagen.client.RecipeHuntBlockStateProvider;
import com.gmail.pieceyukkuri.recipe_hunt.datagen.client.RecipeHuntItemModelProvider;
import com.gmail.pieceyukkuri.recipe_hunt.datagen.server.RecipeHuntBlockTagsProvider;
import com.gmail.pieceyukkuri.recipe_hunt.datagen.server.RecipeHuntRecipeProvider;
import com.gmail.pieceyukkuri.recipe_hunt.datagen.server.loot.RecipeHuntLootTableProvider;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribed on the MOD bus, because GatherDataEvent is posted there and not on the Forge bus.
 */
@Mod.EventBusSubscriber(modid = "recipe_hunt", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();

        generator.addProvider(event.includeClient(), new ENUSLanguageProvider(output));
        generator.addProvider(event.includeClient(), new JAJPLanguageProvider(output));
        generator.addProvider(event.includeClient(), new RecipeHuntItemModelProvider(output, existingFileHelper));
        generator.addProvider(event.includeClient(), new RecipeHuntBlockStateProvider(output, existingFileHelper));

        generator.addProvider(event.includeServer(), new RecipeHuntRecipeProvider(output));
        // Tag generation needs the event's registry lookup, which arrives as a future, to resolve
        // block entries.
        generator.addProvider(event.includeServer(), new RecipeHuntBlockTagsProvider(output, event.getLookupProvider(), existingFileHelper));
        generator.addProvider(event.includeServer(), RecipeHuntLootTableProvider.create(output));
    }
}
