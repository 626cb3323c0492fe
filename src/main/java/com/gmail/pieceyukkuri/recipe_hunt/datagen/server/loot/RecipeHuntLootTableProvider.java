/*
 * Creates the loot table provider with no tables required by name (the empty set) and one
 * sub-provider, RecipeHuntBlockLootTables, built fresh for each run under the given loot context
 * set.
 */
package com.gmail.pieceyukkuri.recipe_hunt.datagen.server.loot;

import java.util.List;
import java.util.Set;

import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

public class RecipeHuntLootTableProvider {

    public static LootTableProvider create(PackOutput output) {
        return new LootTableProvider(output, Set.of(), List.of(
                new LootTableProvider.SubProviderEntry(RecipeHuntBlockLootTables::new, LootContextParamSets.f_81421_)));
    }
}
