// Stand-in for Minecraft's LootTableSubProvider: declares loot tables by id.
package net.minecraft.data.loot;

import java.util.function.BiConsumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;

public interface LootTableSubProvider {
    /** Readable (generate). */
    void generate(BiConsumer<ResourceLocation, LootTable.Builder> output);
}
