/*
 * Sets up block-state and model data generation for the recipe_hunt namespace, but registers no
 * blocks, so it writes no files.
 */
package com.gmail.pieceyukkuri.recipe_hunt.datagen.client;

import net.minecraft.data.PackOutput;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

public class RecipeHuntBlockStateProvider extends BlockStateProvider {
    public RecipeHuntBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "recipe_hunt", exFileHelper);
    }

    /**
     * An empty body means no block-state or model JSON is generated.
     */
    @Override
    protected void registerStatesAndModels() {
    }
}
