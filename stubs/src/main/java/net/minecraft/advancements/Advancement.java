// Stand-in for Minecraft's Advancement: id, display title and reward recipes, read from data/<ns>/advancements JSON.
package net.minecraft.advancements;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class Advancement {
    private final ResourceLocation id;
    @Nullable
    private final Component title;
    private final List<ResourceLocation> rewardRecipes = new ArrayList<>();

    public Advancement(ResourceLocation id, @Nullable Component title) {
        this.id = id;
        this.title = title;
    }

    /** getId */
    public ResourceLocation m_138327_() { return id; }

    @Nullable
    public Component getTitle() { return title; }

    public List<ResourceLocation> getRewardRecipes() { return rewardRecipes; }

    public static Advancement fromJson(ResourceLocation id, JsonObject json) {
        JsonObject display = json.has("display") ? json.getAsJsonObject("display") : null;
        Advancement advancement = new Advancement(id, display != null && display.has("title") ? component(display.get("title")) : null);
        if (json.has("rewards") && json.getAsJsonObject("rewards").has("recipes")) {
            json.getAsJsonObject("rewards").getAsJsonArray("recipes")
                    .forEach(e -> advancement.rewardRecipes.add(new ResourceLocation(e.getAsString())));
        }
        return advancement;
    }

    /** A text component in JSON: "text", {"text": ...} or {"translate": ..., "with": [...]}. */
    private static Component component(JsonElement json) {
        if (json.isJsonArray()) return component(json.getAsJsonArray().get(0));
        if (json.isJsonPrimitive()) return Component.m_237113_(json.getAsString());
        JsonObject o = json.getAsJsonObject();
        if (!o.has("translate")) return Component.m_237113_(o.has("text") ? o.get("text").getAsString() : "");
        if (!o.has("with")) return Component.m_237115_(o.get("translate").getAsString());
        List<Object> args = new ArrayList<>();
        o.getAsJsonArray("with").forEach(e -> args.add(component(e)));
        return Component.m_237110_(o.get("translate").getAsString(), args.toArray());
    }
}
