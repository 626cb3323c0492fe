// Stand-in for Minecraft's LootTableSubProvider: declares loot tables by id (as their JSON pools).
package net.minecraft.data.loot;

import com.google.gson.JsonObject;
import java.util.function.BiConsumer;
import net.minecraft.resources.ResourceLocation;

public interface LootTableSubProvider {
    /** Readable (generate): each table as {"pools": [...]}. */
    void generate(BiConsumer<ResourceLocation, JsonObject> output);
}
