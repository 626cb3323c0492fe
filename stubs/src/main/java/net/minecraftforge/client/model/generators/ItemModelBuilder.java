// Stand-in for Forge's ItemModelBuilder: an item model's parent and textures.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.resources.ResourceLocation;

public class ItemModelBuilder {
    private ResourceLocation parent;
    private final Map<String, String> textures = new TreeMap<>();

    ItemModelBuilder parent(ResourceLocation parent) {
        this.parent = parent;
        return this;
    }

    ItemModelBuilder texture(String key, ResourceLocation texture) {
        textures.put(key, texture.toString());
        return this;
    }

    /** Readable: the model file's JSON. */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (parent != null) json.addProperty("parent", parent.toString());
        if (!textures.isEmpty()) {
            JsonObject texturesJson = new JsonObject();
            textures.forEach(texturesJson::addProperty);
            json.add("textures", texturesJson);
        }
        return json;
    }
}
