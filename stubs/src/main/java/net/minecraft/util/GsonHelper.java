// Stand-in for Minecraft's GsonHelper: typed JSON member access that throws JsonSyntaxException like the game.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;

public final class GsonHelper {
    private GsonHelper() {}

    private static String typeOf(JsonElement json) {
        if (json == null || json.isJsonNull()) return "null";
        if (json.isJsonArray()) return "an array";
        if (json.isJsonObject()) return "an object";
        JsonPrimitive p = json.getAsJsonPrimitive();
        return p.isNumber() ? "a number (" + p + ")" : p.isBoolean() ? "a boolean (" + p + ")" : "a string (" + p + ")";
    }

    private static JsonElement number(JsonElement json, String name, String type) {
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()) return json;
        throw new JsonSyntaxException("Expected " + name + " to be a " + type + ", was " + typeOf(json));
    }

    /** convertToJsonObject */
    public static JsonObject m_13918_(JsonElement json, String name) {
        if (json.isJsonObject()) return json.getAsJsonObject();
        throw new JsonSyntaxException("Expected " + name + " to be a JsonObject, was " + typeOf(json));
    }

    /** convertToString: any primitive, as a string */
    public static String m_13805_(JsonElement json, String name) {
        if (json.isJsonPrimitive()) return json.getAsString();
        throw new JsonSyntaxException("Expected " + name + " to be a string, was " + typeOf(json));
    }

    /** getAsString (required) */
    public static String m_13906_(JsonObject json, String key) {
        if (json.has(key)) return m_13805_(json.get(key), key);
        throw new JsonSyntaxException("Missing " + key + ", expected to find a string");
    }

    /** getAsString with fallback */
    public static String m_13851_(JsonObject json, String key, String fallback) {
        return json.has(key) ? m_13805_(json.get(key), key) : fallback;
    }

    /** getAsFloat with fallback */
    public static float m_13820_(JsonObject json, String key, float fallback) {
        return json.has(key) ? number(json.get(key), key, "Float").getAsFloat() : fallback;
    }

    /** getAsInt with fallback */
    public static int m_13824_(JsonObject json, String key, int fallback) {
        return json.has(key) ? number(json.get(key), key, "Int").getAsInt() : fallback;
    }

    /** getAsDouble with fallback */
    public static double m_144742_(JsonObject json, String key, double fallback) {
        return json.has(key) ? number(json.get(key), key, "Double").getAsDouble() : fallback;
    }

    /** getAsJsonArray (required) */
    public static JsonArray m_13933_(JsonObject json, String key) {
        if (!json.has(key)) throw new JsonSyntaxException("Missing " + key + ", expected to find a JsonArray");
        JsonElement e = json.get(key);
        if (e.isJsonArray()) return e.getAsJsonArray();
        throw new JsonSyntaxException("Expected " + key + " to be a JsonArray, was " + typeOf(e));
    }
}
