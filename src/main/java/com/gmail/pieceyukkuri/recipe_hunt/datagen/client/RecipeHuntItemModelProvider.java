/*
 * Generates item model JSON files during data generation for 26 items, each a flat item whose
 * texture is named after the item. The data generator constructs this provider and calls
 * registerModels, which declares one model per item; the parent class then writes the results into
 * the pack output.
 */
package com.gmail.pieceyukkuri.recipe_hunt.datagen.client;

import com.gmail.pieceyukkuri.recipe_hunt.item.RecipeHuntItems;

import net.minecraft.data.PackOutput;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

public class RecipeHuntItemModelProvider extends ItemModelProvider {
    
    public RecipeHuntItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        // The mod id "recipe_hunt" sets the namespace for the written models and their texture
        // paths, and existingFileHelper lets generation check that referenced textures exist.
        super(output, "recipe_hunt", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // basicItem builds a model with parent item/generated and layer0 pointing at
        // item/<registry path>. Calling get() requires these items to be registered before data
        // generation runs.
        basicItem(RecipeHuntItems.RECIPE_SCROLL.get());
        basicItem(RecipeHuntItems.BEGINNER_RECIPE_BOOK.get());
        basicItem(RecipeHuntItems.INTERMEDIATE_RECIPE_BOOK.get());
        basicItem(RecipeHuntItems.ADVANCED_RECIPE_BOOK.get());
        basicItem(RecipeHuntItems.AGED_PARCHMENT.get());
        basicItem(RecipeHuntItems.SECRET_TOME.get());
        basicItem(RecipeHuntItems.RECIPE_ENCYCLOPEDIA.get());
        basicItem(RecipeHuntItems.TOOLSMITH_RECIPE_BOOK.get());
        basicItem(RecipeHuntItems.WEAPONSMITH_RECIPE_BOOK.get());
        basicItem(RecipeHuntItems.ARMORER_RECIPE_BOOK.get());
        basicItem(RecipeHuntItems.LEATHERWORKER_RECIPE_BOOK.get());
        basicItem(RecipeHuntItems.CARTOGRAPHER_RECIPE_BOOK.get());
        basicItem(RecipeHuntItems.LIBRARIAN_RECIPE_BOOK.get());
        basicItem(RecipeHuntItems.BUTCHER_RECIPE_BOOK.get());
        basicItem(RecipeHuntItems.FARMER_RECIPE_BOOK.get());
        basicItem(RecipeHuntItems.FLETCHER_RECIPE_BOOK.get());
        basicItem(RecipeHuntItems.SHEPHERD_RECIPE_BOOK.get());
        basicItem(RecipeHuntItems.FISHERMAN_RECIPE_BOOK.get());
        basicItem(RecipeHuntItems.CLERIC_RECIPE_BOOK.get());
        basicItem(RecipeHuntItems.MASON_STONE_BRICK_RECIPE_BOOK.get());
        basicItem(RecipeHuntItems.MASON_STONE_RECIPE_BOOK.get());
        basicItem(RecipeHuntItems.MASON_ANDESITE_RECIPE_BOOK.get());
        basicItem(RecipeHuntItems.MASON_DIORITE_RECIPE_BOOK.get());
        basicItem(RecipeHuntItems.MASON_GRANITE_RECIPE_BOOK.get());
        basicItem(RecipeHuntItems.MASON_BRICK_RECIPE_BOOK.get());
        // Any new item needs its own line here, or it gets no model.
        basicItem(RecipeHuntItems.MASON_SANDSTONE_RECIPE_BOOK.get());
    }
}
