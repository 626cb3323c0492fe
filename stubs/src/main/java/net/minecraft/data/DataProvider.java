// Stand-in for Minecraft's DataProvider: one data generator step, and the stable JSON writer the game's providers share.
package net.minecraft.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Comparator;

public interface DataProvider {
    /** The game's key order: "type", then "parent", then the rest in natural order. */
    Comparator<String> KEY_COMPARATOR = Comparator.<String>comparingInt(k -> k.equals("type") ? 0 : k.equals("parent") ? 1 : 2)
            .thenComparing(Comparator.naturalOrder());

    /** Readable: makes this provider's files and writes them to output. */
    void run(CachedOutput output) throws IOException;

    String getName();

    /** Readable (saveStable): json pretty printed with 2 spaces, keys sorted like the game, nulls left out, trailing newline. */
    static void saveStable(CachedOutput output, JsonElement json, Path path) throws IOException {
        StringWriter text = new StringWriter();
        try (JsonWriter writer = new JsonWriter(text)) {
            writer.setIndent("  ");
            write(writer, json);
        }
        output.writeIfNeeded(path, (text + "\n").getBytes(StandardCharsets.UTF_8));
    }

    private static void write(JsonWriter writer, JsonElement json) throws IOException {
        if (json.isJsonObject()) {
            writer.beginObject();
            for (String key : json.getAsJsonObject().keySet().stream().sorted(KEY_COMPARATOR).toList()) {
                JsonElement value = json.getAsJsonObject().get(key);
                if (value.isJsonNull()) continue;
                writer.name(key);
                write(writer, value);
            }
            writer.endObject();
        } else if (json.isJsonArray()) {
            writer.beginArray();
            for (JsonElement element : json.getAsJsonArray()) write(writer, element);
            writer.endArray();
        } else if (json.isJsonNull()) {
            writer.nullValue();
        } else {
            JsonPrimitive p = json.getAsJsonPrimitive();
            if (p.isNumber()) writer.value(p.getAsNumber());
            else if (p.isBoolean()) writer.value(p.getAsBoolean());
            else writer.value(p.getAsString());
        }
    }
}
