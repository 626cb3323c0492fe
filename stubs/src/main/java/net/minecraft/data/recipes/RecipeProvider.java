// Stand-in for Minecraft's RecipeProvider: writes data/<ns>/recipes/ and their unlock advancements.
package net.minecraft.data.recipes;

import java.io.IOException;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.data.*;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    private final PackOutput.PathProvider recipes;
    private final PackOutput.PathProvider advancements;

    public RecipeProvider(PackOutput output) {
        recipes = output.createPathProvider(PackOutput.Target.DATA_PACK, "recipes");
        advancements = output.createPathProvider(PackOutput.Target.DATA_PACK, "advancements");
    }

    /** buildRecipes */
    protected abstract void m_245200_(Consumer<FinishedRecipe> writer);
    /** has: the player has the item in the inventory. */
    protected static InventoryChangeTrigger.TriggerInstance m_125977_(ItemLike item) { return InventoryChangeTrigger.TriggerInstance.m_43199_(item); }

    @Override
    public void run(CachedOutput output) throws IOException {
        List<FinishedRecipe> made = new ArrayList<>();
        // A duplicate id is written twice, the later one winning; the game throws on a duplicate
        // recipe.
        m_245200_(made::add);
        for (FinishedRecipe recipe : made) {
            DataProvider.saveStable(output, recipe.recipe(), recipes.json(recipe.id()));
            DataProvider.saveStable(output, recipe.advancement(), advancements.json(recipe.advancementId()));
        }
    }
}
