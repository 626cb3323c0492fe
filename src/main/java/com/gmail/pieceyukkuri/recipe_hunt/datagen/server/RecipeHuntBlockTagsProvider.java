/*
 * Sets up a block-tag data provider under the "recipe_hunt" namespace that contributes no tags.
 * Its only override is empty, so the mod adds nothing of its own to any block tag when data
 * generation runs.
 */
package com.gmail.pieceyukkuri.recipe_hunt.datagen.server;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class RecipeHuntBlockTagsProvider extends BlockTagsProvider {

    public RecipeHuntBlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "recipe_hunt", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider pRegistries) {
        // No block tags are generated.
    }
}
