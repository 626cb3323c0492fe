// Stand-in for Minecraft's ShapedRecipeBuilder: a crafting_shaped recipe and its recipe-unlock advancement, as JSON.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapedRecipeBuilder {
    private final RecipeCategory category;
    private final Item result;
    private final int count;
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Item> key = new LinkedHashMap<>();
    private final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();

    private ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        this.category = category;
        this.result = result.m_5456_();
        this.count = count;
    }

    /** shaped */
    public static ShapedRecipeBuilder m_245327_(RecipeCategory category, ItemLike result) {
        return new ShapedRecipeBuilder(category, result, 1);
    }

    /** define */
    public ShapedRecipeBuilder m_126127_(Character symbol, ItemLike item) {
        if (key.containsKey(symbol)) throw new IllegalArgumentException("Symbol '" + symbol + "' is already defined!");
        if (symbol == ' ') throw new IllegalArgumentException("Symbol ' ' (whitespace) is reserved and cannot be defined");
        key.put(symbol, item.m_5456_());
        return this;
    }

    /** pattern */
    public ShapedRecipeBuilder m_126130_(String row) {
        if (!rows.isEmpty() && row.length() != rows.get(0).length()) throw new IllegalArgumentException("Pattern must be the same width on every line!");
        rows.add(row);
        return this;
    }

    /** unlockedBy */
    public ShapedRecipeBuilder m_126132_(String name, CriterionTriggerInstance criterion) {
        criteria.put(name, criterion);
        return this;
    }

    /** save: under the result item's id. */
    public void m_176498_(Consumer<FinishedRecipe> writer) {
        ResourceLocation id = itemId(result);
        ensureValid(id);
        ResourceLocation advancementId = new ResourceLocation(id.m_135827_(), "recipes/" + category.getFolderName() + "/" + id.m_135815_());
        writer.accept(new Result(id, recipeJson(), advancementJson(id), advancementId));
    }

    private void ensureValid(ResourceLocation id) {
        if (rows.isEmpty()) throw new IllegalStateException("No pattern is defined for shaped recipe " + id + "!");
        Set<Character> unused = new HashSet<>(key.keySet());
        for (String row : rows) {
            for (char c : row.toCharArray()) {
                if (c != ' ' && !key.containsKey(c)) throw new IllegalStateException("Pattern in recipe " + id + " uses undefined symbol '" + c + "'");
                unused.remove(c);
            }
        }
        if (!unused.isEmpty()) throw new IllegalStateException("Ingredients are defined but not used in pattern for recipe " + id);
        if (rows.size() == 1 && rows.get(0).length() == 1) {
            throw new IllegalStateException("Shaped recipe " + id + " only takes in a single item - should it be a shapeless recipe instead?");
        }
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
    }

    private JsonObject recipeJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:crafting_shaped");
        json.addProperty("category", switch (category) {
            case BUILDING_BLOCKS -> "building";
            case TOOLS, COMBAT -> "equipment";
            case REDSTONE -> "redstone";
            default -> "misc";
        });
        JsonObject keys = new JsonObject();
        key.forEach((symbol, item) -> keys.add(String.valueOf(symbol), itemJson(item)));
        json.add("key", keys);
        JsonArray pattern = new JsonArray();
        rows.forEach(pattern::add);
        json.add("pattern", pattern);
        JsonObject resultJson = itemJson(result);
        if (count > 1) resultJson.addProperty("count", count);
        json.add("result", resultJson);
        json.addProperty("show_notification", true);
        return json;
    }

    private JsonObject advancementJson(ResourceLocation id) {
        JsonObject criteriaJson = new JsonObject();
        criteria.forEach((name, c) -> criteriaJson.add(name, criterion(c.getCriterion().toString(), c.serializeToJson())));
        JsonObject unlocked = new JsonObject();
        unlocked.addProperty("recipe", id.toString());
        criteriaJson.add("has_the_recipe", criterion("minecraft:recipe_unlocked", unlocked));
        JsonArray anyOf = new JsonArray();
        criteriaJson.keySet().forEach(anyOf::add);
        JsonArray requirements = new JsonArray();
        requirements.add(anyOf);
        JsonArray recipes = new JsonArray();
        recipes.add(id.toString());
        JsonObject rewards = new JsonObject();
        rewards.add("recipes", recipes);
        JsonObject json = new JsonObject();
        json.addProperty("parent", "minecraft:recipes/root");
        json.add("criteria", criteriaJson);
        json.add("requirements", requirements);
        json.add("rewards", rewards);
        json.addProperty("sends_telemetry_event", false);
        return json;
    }

    private static JsonObject criterion(String trigger, JsonObject conditions) {
        JsonObject json = new JsonObject();
        json.addProperty("trigger", trigger);
        if (conditions.size() != 0) json.add("conditions", conditions);
        return json;
    }

    private static JsonObject itemJson(Item item) {
        JsonObject json = new JsonObject();
        json.addProperty("item", itemId(item).toString());
        return json;
    }

    private static ResourceLocation itemId(Item item) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        if (id == null) throw new IllegalStateException("Unregistered item " + item);
        return id;
    }

    private record Result(ResourceLocation getId, JsonObject serializeRecipe, JsonObject serializeAdvancement,
                          ResourceLocation getAdvancementId) implements FinishedRecipe {}
}
