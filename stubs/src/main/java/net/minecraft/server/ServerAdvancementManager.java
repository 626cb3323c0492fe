// Stand-in for Minecraft's ServerAdvancementManager.
package net.minecraft.server;

import com.google.gson.*;
import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.resources.*;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

    public void load(Map<ResourceLocation, JsonElement> data) {
        advancements.clear();
        data.forEach((id, json) -> advancements.put(id, Advancement.fromJson(id, json.getAsJsonObject())));
    }

    public Advancement m_136041_(ResourceLocation id) { return advancements.get(id); }
}
