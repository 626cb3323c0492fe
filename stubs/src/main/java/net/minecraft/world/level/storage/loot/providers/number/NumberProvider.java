// Stand-in for Minecraft's NumberProvider: a number rolled from the loot context.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.*;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.level.storage.loot.LootContext;

public interface NumberProvider {
    /** getFloat */
    float m_142688_(LootContext context);
    /** getType (none for the stand-in's own numbers: fromJson reads them) */
    default LootNumberProviderType m_142587_() { return null; }
    default int getInt(LootContext context) { return Math.round(m_142688_(context)); }

    /** Readable: a bare number (constant) or {"type": "minecraft:uniform", "min": .., "max": ..}. */
    static NumberProvider fromJson(JsonElement json) {
        if (json.isJsonPrimitive()) {
            float value = json.getAsFloat();
            return ctx -> value;
        }
        JsonObject obj = GsonHelper.m_13918_(json, "number");
        // Other types, such as constant or binomial, throw here, while Minecraft reads them.
        if (!GsonHelper.m_13851_(obj, "type", "minecraft:uniform").equals("minecraft:uniform")) throw new JsonSyntaxException("Unknown number " + obj);
        return new UniformGenerator(fromJson(obj.get("min")), fromJson(obj.get("max")));
    }
}
