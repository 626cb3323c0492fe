// Stand-in for Minecraft's GsonHelper: typed JSON member access that throws JsonSyntaxException like the game.
package net.minecraft.util;

import com.google.gson.*;

/**
 * Error messages print the whole offending JSON, where the game names only its kind, such as "an
 * array".
 */
public final class GsonHelper {
    private static JsonSyntaxException error(String name, String type, JsonElement json) {
        return new JsonSyntaxException("Expected " + name + " to be a " + type + ", was " + json);
    }

    private static JsonElement number(JsonObject json, String key) {
        JsonElement e = json.get(key);
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) return e;
        throw error(key, "number", e);
    }

    /** convertToJsonObject */
    public static JsonObject m_13918_(JsonElement json, String name) {
        if (json.isJsonObject()) return json.getAsJsonObject();
        throw error(name, "JsonObject", json);
    }

    /** convertToString: any primitive, as a string */
    public static String m_13805_(JsonElement json, String name) {
        if (json.isJsonPrimitive()) return json.getAsString();
        throw error(name, "string", json);
    }

    /** getAsString (required) */
    public static String m_13906_(JsonObject json, String key) {
        if (json.has(key)) return m_13805_(json.get(key), key);
        throw new JsonSyntaxException("Missing " + key + ", expected to find a string");
    }

    /** getAsString / getAsFloat / getAsInt / getAsDouble with fallback */
    public static String m_13851_(JsonObject json, String key, String fallback) { return json.has(key) ? m_13805_(json.get(key), key) : fallback; }
    public static float m_13820_(JsonObject json, String key, float fallback) { return json.has(key) ? number(json, key).getAsFloat() : fallback; }
    public static int m_13824_(JsonObject json, String key, int fallback) { return json.has(key) ? number(json, key).getAsInt() : fallback; }
    public static double m_144742_(JsonObject json, String key, double fallback) { return json.has(key) ? number(json, key).getAsDouble() : fallback; }

    /** getAsJsonArray (required) */
    public static JsonArray m_13933_(JsonObject json, String key) {
        if (!json.has(key)) throw new JsonSyntaxException("Missing " + key + ", expected to find a JsonArray");
        if (json.get(key).isJsonArray()) return json.get(key).getAsJsonArray();
        throw error(key, "JsonArray", json.get(key));
    }
}
