// Stand-in for Minecraft's ShapedRecipeBuilder: a crafting_shaped recipe and its recipe-unlock advancement, as JSON.
package net.minecraft.data.recipes;

import com.google.gson.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapedRecipeBuilder {
    private final RecipeCategory category;
    private final ResourceLocation result;
    private final JsonArray pattern = new JsonArray();
    private final JsonObject key = new JsonObject();
    private final JsonObject criteria = new JsonObject();

    private ShapedRecipeBuilder(RecipeCategory category, ItemLike result) {
        this.category = category;
        this.result = ForgeRegistries.ITEMS.getKey(result.m_5456_());
    }

    /** shaped */
    public static ShapedRecipeBuilder m_245327_(RecipeCategory category, ItemLike result) { return new ShapedRecipeBuilder(category, result); }
    /** define */
    public ShapedRecipeBuilder m_126127_(Character symbol, ItemLike item) { key.add(symbol.toString(), json("{\"item\":\"" + ForgeRegistries.ITEMS.getKey(item.m_5456_()) + "\"}")); return this; }
    /** pattern */
    public ShapedRecipeBuilder m_126130_(String row) { pattern.add(row); return this; }

    /** unlockedBy */
    public ShapedRecipeBuilder m_126132_(String name, CriterionTriggerInstance criterion) {
        JsonObject json = json("{\"trigger\":\"" + criterion.getCriterion() + "\"}");
        json.add("conditions", criterion.serializeToJson());
        criteria.add(name, json);
        return this;
    }

    /** save: under the result item's id; the advancement recipes/<category>/<path> unlocks it when any criterion is met. */
    public void m_176498_(Consumer<FinishedRecipe> writer) {
        // Nothing is checked first; the game rejects an empty pattern, uneven rows, undefined or
        // unused symbols and recipes with no unlockedBy criterion.
        JsonObject recipe = json("{\"type\":\"minecraft:crafting_shaped\",\"result\":{\"item\":\"" + result + "\"},\"show_notification\":true}");
        recipe.addProperty("category", switch (category) {
            case BUILDING_BLOCKS -> "building";
            case TOOLS, COMBAT -> "equipment";
            case REDSTONE -> "redstone";
            default -> "misc";
        });
        recipe.add("key", key);
        recipe.add("pattern", pattern);
        criteria.add("has_the_recipe", json("{\"trigger\":\"minecraft:recipe_unlocked\",\"conditions\":{\"recipe\":\"" + result + "\"}}"));
        JsonArray anyOf = new JsonArray();
        criteria.keySet().forEach(anyOf::add);
        JsonObject advancement = json("{\"parent\":\"minecraft:recipes/root\",\"requirements\":[],\"rewards\":{\"recipes\":[\"" + result + "\"]},\"sends_telemetry_event\":false}");
        advancement.add("criteria", criteria);
        advancement.getAsJsonArray("requirements").add(anyOf);
        writer.accept(new FinishedRecipe(result, recipe, new ResourceLocation(result.m_135827_(), "recipes/" + category.name().toLowerCase(Locale.ROOT) + "/" + result.m_135815_()), advancement));
    }

    private static JsonObject json(String text) { return JsonParser.parseString(text).getAsJsonObject(); }
}
