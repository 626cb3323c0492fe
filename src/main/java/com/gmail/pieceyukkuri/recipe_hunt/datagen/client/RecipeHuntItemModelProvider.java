package com.gmail.pieceyukkuri.recipe_hunt.datagen.client;

import com.gmail.pieceyukkuri.recipe_hunt.item.RecipeHuntItems;

import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

public class RecipeHuntItemModelProvider extends ItemModelProvider {
    
    public RecipeHuntItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "recipe_hunt", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        basicItem((Item) RecipeHuntItems.RECIPE_SCROLL.get());
        basicItem((Item) RecipeHuntItems.BEGINNER_RECIPE_BOOK.get());
        basicItem((Item) RecipeHuntItems.INTERMEDIATE_RECIPE_BOOK.get());
        basicItem((Item) RecipeHuntItems.ADVANCED_RECIPE_BOOK.get());
        basicItem((Item) RecipeHuntItems.AGED_PARCHMENT.get());
        basicItem((Item) RecipeHuntItems.SECRET_TOME.get());
        basicItem((Item) RecipeHuntItems.RECIPE_ENCYCLOPEDIA.get());
        basicItem((Item) RecipeHuntItems.TOOLSMITH_RECIPE_BOOK.get());
        basicItem((Item) RecipeHuntItems.WEAPONSMITH_RECIPE_BOOK.get());
        basicItem((Item) RecipeHuntItems.ARMORER_RECIPE_BOOK.get());
        basicItem((Item) RecipeHuntItems.LEATHERWORKER_RECIPE_BOOK.get());
        basicItem((Item) RecipeHuntItems.CARTOGRAPHER_RECIPE_BOOK.get());
        basicItem((Item) RecipeHuntItems.LIBRARIAN_RECIPE_BOOK.get());
        basicItem((Item) RecipeHuntItems.BUTCHER_RECIPE_BOOK.get());
        basicItem((Item) RecipeHuntItems.FARMER_RECIPE_BOOK.get());
        basicItem((Item) RecipeHuntItems.FLETCHER_RECIPE_BOOK.get());
        basicItem((Item) RecipeHuntItems.SHEPHERD_RECIPE_BOOK.get());
        basicItem((Item) RecipeHuntItems.FISHERMAN_RECIPE_BOOK.get());
        basicItem((Item) RecipeHuntItems.CLERIC_RECIPE_BOOK.get());
        basicItem((Item) RecipeHuntItems.MASON_STONE_BRICK_RECIPE_BOOK.get());
        basicItem((Item) RecipeHuntItems.MASON_STONE_RECIPE_BOOK.get());
        basicItem((Item) RecipeHuntItems.MASON_ANDESITE_RECIPE_BOOK.get());
        basicItem((Item) RecipeHuntItems.MASON_DIORITE_RECIPE_BOOK.get());
        basicItem((Item) RecipeHuntItems.MASON_GRANITE_RECIPE_BOOK.get());
        basicItem((Item) RecipeHuntItems.MASON_BRICK_RECIPE_BOOK.get());
        basicItem((Item) RecipeHuntItems.MASON_SANDSTONE_RECIPE_BOOK.get());
    }
}
