// Stand-in for Minecraft's loot Serializer: writes and reads one loot element type's JSON fields.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import java.util.function.BiConsumer;
import java.util.function.Function;

public interface Serializer<T> {
    void m_6170_(JsonObject json, T value, JsonSerializationContext ctx);

    T m_7561_(JsonObject json, JsonDeserializationContext ctx);

    /** Readable: a serializer from a writer and a reader (the stand-in passes null contexts). */
    static <T> Serializer<T> of(BiConsumer<JsonObject, T> write, Function<JsonObject, T> read) {
        return new Serializer<>() {
            public void m_6170_(JsonObject json, T value, JsonSerializationContext ctx) { write.accept(json, value); }
            public T m_7561_(JsonObject json, JsonDeserializationContext ctx) { return read.apply(json); }
        };
    }
}
