// Stand-in for Minecraft's RecipeManager: the recipes of data/<ns>/recipes.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import com.mojang.logging.LogUtils;
import java.util.*;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    public void load(Map<ResourceLocation, JsonElement> json) {
        recipes.clear();
        // Forge's "conditions" on a recipe are not checked here, so recipes that Forge would skip
        // still load.
        new TreeMap<>(json).forEach((id, e) -> {
            try {
                Recipe<?> recipe = fromJson(id, e.getAsJsonObject());
                if (recipe != null) recipes.put(id, recipe);
            } catch (RuntimeException ex) {
                LogUtils.getLogger().error("Parsing error loading recipe {}: {}", id, ex.getMessage());
            }
        });
    }

    public Collection<Recipe<?>> getRecipes() { return recipes.values(); }
    public void replaceRecipes(Iterable<Recipe<?>> all) { recipes.clear(); all.forEach(r -> recipes.put(r.m_6423_(), r)); }
    public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id) { return Optional.ofNullable(recipes.get(id)); }

    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        return recipes.values().stream().filter(r -> r.m_6671_() == type).map(r -> (T) r).toList();
    }

    private static Recipe<?> fromJson(ResourceLocation id, JsonObject json) {
        String type = new ResourceLocation(json.get("type").getAsString()).toString();
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        switch (type) {
            case "minecraft:crafting_shaped" -> {
                List<String> rows = json.getAsJsonArray("pattern").asList().stream().map(JsonElement::getAsString).toList();
                int width = rows.stream().mapToInt(String::length).max().orElse(0);
                // Pads short rows with spaces, while Minecraft rejects rows of unequal width;
                // unused keys and empty edge rows are also kept here.
                for (String row : rows) for (char c : String.format("%-" + width + "s", row).toCharArray()) {
                    JsonElement key = json.getAsJsonObject("key").get(c + "");
                    if (c != ' ' && key == null) throw new IllegalArgumentException("Undefined symbol '" + c + "'");
                    ingredients.add(c == ' ' ? Ingredient.EMPTY : Ingredient.fromJson(key));
                }
                return new ShapedRecipe(id, width, rows.size(), ingredients, result(json));
            }
            case "minecraft:crafting_shapeless" -> {
                json.getAsJsonArray("ingredients").forEach(e -> ingredients.add(Ingredient.fromJson(e)));
                return new ShapelessRecipe(id, ingredients, result(json), false);
            }
            case "minecraft:stonecutting" -> { return new StonecutterRecipe(id, Ingredient.fromJson(json.get("ingredient")), result(json)); }
        }
        boolean special = type.matches("minecraft:crafting_(special_.*|decorated_pot)");
        // Any other type gives null and is dropped without a log line, while Minecraft throws and
        // logs an unsupported recipe type.
        return special ? new ShapelessRecipe(id, ingredients, ItemStack.f_41583_, true) : null;
    }

    private static ItemStack result(JsonObject recipe) {
        JsonElement result = recipe.get("result");
        JsonObject o = result.isJsonObject() ? result.getAsJsonObject() : recipe;
        return new ItemStack(item(o == recipe ? result.getAsString() : o.get("item").getAsString()), o.has("count") ? o.get("count").getAsInt() : 1);
    }

    static Item item(String id) {
        ResourceLocation rl = new ResourceLocation(id);
        if (rl.m_135827_().equals("minecraft")) return Items.register(rl.m_135815_());
        if (!ForgeRegistries.ITEMS.containsKey(rl)) throw new IllegalArgumentException("Unknown item '" + id + "'");
        return ForgeRegistries.ITEMS.getValue(rl);
    }
}
