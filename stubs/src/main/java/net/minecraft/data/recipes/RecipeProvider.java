// Stand-in for Minecraft's RecipeProvider: writes data/<ns>/recipes/ and their unlock advancements.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    private final PackOutput.PathProvider recipePathProvider;
    private final PackOutput.PathProvider advancementPathProvider;

    public RecipeProvider(PackOutput output) {
        this.recipePathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "recipes");
        this.advancementPathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "advancements");
    }

    /** buildRecipes */
    protected abstract void m_245200_(Consumer<FinishedRecipe> writer);

    /** has: the player has the item in the inventory. */
    protected static InventoryChangeTrigger.TriggerInstance m_125977_(ItemLike item) {
        return InventoryChangeTrigger.TriggerInstance.m_43199_(item);
    }

    @Override
    public void run(CachedOutput output) throws IOException {
        List<FinishedRecipe> recipes = new ArrayList<>();
        m_245200_(recipes::add);
        Set<Object> ids = new HashSet<>();
        for (FinishedRecipe recipe : recipes) {
            if (!ids.add(recipe.getId())) throw new IllegalStateException("Duplicate recipe " + recipe.getId());
            DataProvider.saveStable(output, recipe.serializeRecipe(), recipePathProvider.json(recipe.getId()));
            JsonObject advancement = recipe.serializeAdvancement();
            if (advancement != null) DataProvider.saveStable(output, advancement, advancementPathProvider.json(recipe.getAdvancementId()));
        }
    }

    @Override
    public String getName() { return "Recipes"; }
}
