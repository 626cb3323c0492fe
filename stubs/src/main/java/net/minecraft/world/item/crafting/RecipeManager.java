// Stand-in for Minecraft's RecipeManager: holds the recipes loaded from data/<ns>/recipes JSON.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.logging.LogUtils;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;
import org.slf4j.Logger;

public class RecipeManager {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    /** Replaces the recipes with those parsed from the JSON (by id order); unknown types and bad recipes are skipped. */
    public void load(Map<ResourceLocation, JsonElement> json) {
        recipes.clear();
        new TreeMap<>(json).forEach((id, element) -> {
            try {
                Recipe<?> recipe = fromJson(id, element.getAsJsonObject());
                if (recipe != null) recipes.put(id, recipe);
            } catch (RuntimeException e) {
                LOGGER.error("Parsing error loading recipe {}: {}", id, e.getMessage());
            }
        });
        LOGGER.info("Loaded {} recipes", recipes.size());
    }

    public Collection<Recipe<?>> getRecipes() { return Collections.unmodifiableCollection(recipes.values()); }

    /** byKey */
    public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id) { return Optional.ofNullable(recipes.get(id)); }

    /** getAllRecipesFor */
    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        return recipes.values().stream().filter(r -> r.m_6671_() == type).map(r -> (T) r).toList();
    }

    /** Parses crafting_shaped, crafting_shapeless, stonecutting and the special crafting types; null for other types. */
    public static Recipe<?> fromJson(ResourceLocation id, JsonObject json) {
        String type = new ResourceLocation(json.get("type").getAsString()).toString();
        switch (type) {
            case "minecraft:crafting_shaped": {
                Map<Character, Ingredient> key = new HashMap<>();
                json.getAsJsonObject("key").entrySet().forEach(e -> key.put(e.getKey().charAt(0), Ingredient.fromJson(e.getValue())));
                List<String> rows = json.getAsJsonArray("pattern").asList().stream().map(JsonElement::getAsString).toList();
                int width = rows.stream().mapToInt(String::length).max().orElse(0);
                NonNullList<Ingredient> grid = NonNullList.m_122780_(width * rows.size(), Ingredient.EMPTY);
                for (int y = 0; y < rows.size(); y++) {
                    for (int x = 0; x < rows.get(y).length(); x++) {
                        char c = rows.get(y).charAt(x);
                        if (c == ' ') continue;
                        Ingredient ingredient = key.get(c);
                        if (ingredient == null) throw new IllegalArgumentException("Pattern references symbol '" + c + "' but it's not defined in the key");
                        grid.set(y * width + x, ingredient);
                    }
                }
                return new ShapedRecipe(id, width, rows.size(), grid, stack(json.getAsJsonObject("result")));
            }
            case "minecraft:crafting_shapeless": {
                NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
                json.getAsJsonArray("ingredients").forEach(e -> ingredients.add(Ingredient.fromJson(e)));
                return new ShapelessRecipe(id, ingredients, stack(json.getAsJsonObject("result")), false);
            }
            case "minecraft:stonecutting": {
                int count = json.has("count") ? json.get("count").getAsInt() : 1;
                ItemStack result = new ItemStack(item(json.get("result").getAsString()), count);
                return new StonecutterRecipe(id, Ingredient.fromJson(json.get("ingredient")), result);
            }
            default:
                if (type.startsWith("minecraft:crafting_special_") || type.equals("minecraft:crafting_decorated_pot")) {
                    return new ShapelessRecipe(id, NonNullList.m_122779_(), ItemStack.f_41583_, true);
                }
                return null;
        }
    }

    private static ItemStack stack(JsonObject json) {
        return new ItemStack(item(json.get("item").getAsString()), json.has("count") ? json.get("count").getAsInt() : 1);
    }

    /** A vanilla id is made on demand (Items.register); other ids must be registered items. */
    static Item item(String id) {
        ResourceLocation rl = new ResourceLocation(id);
        if (rl.m_135827_().equals("minecraft")) return Items.register(rl.m_135815_());
        if (!ForgeRegistries.ITEMS.containsKey(rl)) throw new IllegalArgumentException("Unknown item '" + id + "'");
        return ForgeRegistries.ITEMS.getValue(rl);
    }
}
