// Stand-in for Minecraft's ServerAdvancementManager: the advancements loaded from the data packs.
package net.minecraft.server;

import com.google.gson.JsonElement;
import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

    /** Replaces the loaded advancements with the given JSON (id -> advancement object). */
    public void load(Map<ResourceLocation, JsonElement> data) {
        advancements.clear();
        data.forEach((id, json) -> advancements.put(id, Advancement.fromJson(id, json.getAsJsonObject())));
    }

    /** getAdvancement. */
    @Nullable
    public Advancement m_136041_(ResourceLocation id) { return advancements.get(id); }
}
