// Stand-in for Minecraft's DataProvider: one data generator step, and the stable JSON writer the game's providers share.
package net.minecraft.data;

import com.google.gson.*;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Comparator;

public interface DataProvider {
    void run(CachedOutput output) throws IOException;

    /** Readable (saveStable): pretty printed with 2 spaces, keys sorted like the game, trailing newline. */
    static void saveStable(CachedOutput output, JsonElement json, Path path) throws IOException {
        output.writeIfNeeded(path, (new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(sorted(json)) + "\n").getBytes(StandardCharsets.UTF_8));
    }

    private static JsonElement sorted(JsonElement json) {
        if (json.isJsonArray()) {
            JsonArray array = new JsonArray();
            json.getAsJsonArray().forEach(e -> array.add(sorted(e)));
            return array;
        }
        if (!json.isJsonObject()) return json;
        JsonObject object = new JsonObject();
        // the game's key order: "type", "parent", then the rest in natural order
        json.getAsJsonObject().keySet().stream().sorted(Comparator.<String>comparingInt(k -> k.equals("type") ? 0 : k.equals("parent") ? 1 : 2)
                .thenComparing(k -> k)).forEach(k -> object.add(k, sorted(json.getAsJsonObject().get(k))));
        return object;
    }
}
