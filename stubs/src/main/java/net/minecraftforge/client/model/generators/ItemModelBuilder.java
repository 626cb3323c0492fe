// Stand-in for Forge's ItemModelBuilder: an item model file's JSON.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;

public record ItemModelBuilder(JsonObject json) {}
