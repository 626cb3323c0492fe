// Stand-in for Minecraft's Ingredient: items and item tags that a recipe slot accepts.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import standin.DataPacks;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of(), List.of());
    private static Map<ResourceLocation, JsonElement> itemTags;

    private final List<Item> items;
    private final List<ResourceLocation> tags; // resolved on first use
    private ItemStack[] stacks;

    private Ingredient(List<Item> items, List<ResourceLocation> tags) {
        this.items = items;
        this.tags = tags;
    }

    /** {"item": id}, {"tag": id} or an array of those. */
    static Ingredient fromJson(JsonElement json) {
        List<Item> items = new ArrayList<>();
        List<ResourceLocation> tags = new ArrayList<>();
        for (JsonElement e : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("item")) items.add(RecipeManager.item(o.get("item").getAsString()));
            else if (o.has("tag")) tags.add(new ResourceLocation(o.get("tag").getAsString()));
            else throw new IllegalArgumentException("Expected item or tag in ingredient " + o);
        }
        return new Ingredient(items, tags);
    }

    /** getItems */
    public ItemStack[] m_43908_() {
        if (stacks == null) {
            Set<Item> all = new LinkedHashSet<>(items);
            for (ResourceLocation tag : tags) all.addAll(tagItems(tag, new HashSet<>()));
            stacks = all.stream().map(ItemStack::new).toArray(ItemStack[]::new);
        }
        return stacks;
    }

    public boolean m_43947_() { return items.isEmpty() && tags.isEmpty(); }

    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) return false;
        if (m_43947_()) return stack.m_41619_();
        for (ItemStack s : m_43908_()) if (s.m_150930_(stack.m_41720_())) return true;
        return false;
    }

    /** The items of data/<ns>/tags/items/<path>.json, nested tags included; unknown entries are skipped. */
    private static synchronized Set<Item> tagItems(ResourceLocation tag, Set<ResourceLocation> seen) {
        if (itemTags == null) itemTags = DataPacks.collect("tags/items");
        Set<Item> out = new LinkedHashSet<>();
        JsonElement json = itemTags.get(tag);
        if (json == null || !seen.add(tag)) return out;
        for (JsonElement v : json.getAsJsonObject().getAsJsonArray("values")) {
            String id = v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString();
            if (id.startsWith("#")) out.addAll(tagItems(new ResourceLocation(id.substring(1)), seen));
            else {
                try { out.add(RecipeManager.item(id)); } catch (IllegalArgumentException ignored) {}
            }
        }
        return out;
    }
}
