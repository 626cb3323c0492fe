// Stand-in for Minecraft's loot Serializer: writes and reads one loot element type's JSON fields.
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;

public interface Serializer<T> {
    void m_6170_(JsonObject json, T value, JsonSerializationContext ctx);
    T m_7561_(JsonObject json, JsonDeserializationContext ctx);
}
