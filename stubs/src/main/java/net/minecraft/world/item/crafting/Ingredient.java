// Stand-in for Minecraft's Ingredient: items and item tags a recipe slot accepts.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import standin.DataPacks;

/**
 * Tags are read from data/<ns>/tags/items files, loaded once and cached for all ingredients, and
 * within one expansion a tag already met is not expanded again.
 */
public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of());
    private static Map<ResourceLocation, JsonElement> itemTags;
    private final List<String> ids; // item and #tag ids
    private ItemStack[] stacks;

    private Ingredient(List<String> ids) { this.ids = ids; }

    static Ingredient fromJson(JsonElement json) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            JsonObject o = e.getAsJsonObject();
            String id = o.has("tag") ? "#" + o.get("tag").getAsString() : o.get("item").getAsString();
            if (!id.startsWith("#")) RecipeManager.item(id);
            ids.add(id);
        }
        return new Ingredient(ids);
    }

    public ItemStack[] m_43908_() {
        if (stacks == null) {
            Set<Item> items = new LinkedHashSet<>();
            ids.forEach(id -> add(id, items, new HashSet<>()));
            stacks = items.stream().map(ItemStack::new).toArray(ItemStack[]::new);
        }
        return stacks;
    }

    public boolean m_43947_() { return ids.isEmpty(); }
    public boolean test(ItemStack stack) { return m_43947_() ? stack.m_41619_() : Arrays.stream(m_43908_()).anyMatch(s -> stack.m_150930_(s.m_41720_())); }

    // an item or those of data/<ns>/tags/items/<path>.json; unknown entries are skipped
    private static synchronized void add(String id, Set<Item> out, Set<String> seen) {
        if (itemTags == null) itemTags = DataPacks.collect("tags/items");
        try {
            if (!id.startsWith("#")) out.add(RecipeManager.item(id));
            else if (seen.add(id) && itemTags.get(new ResourceLocation(id.substring(1))) instanceof JsonObject tag) {
                for (JsonElement v : tag.getAsJsonArray("values")) add(v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString(), out, seen);
            }
        } catch (IllegalArgumentException ignored) {}
    }
}
