// Stand-in for the game's loot table registry (LootDataManager): the loaded tables by id. Readable, stand-in only.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.mojang.logging.LogUtils;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import org.slf4j.Logger;

public final class LootTables {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Map<ResourceLocation, LootTable> TABLES = new TreeMap<>();

    private LootTables() {}

    /** The table loaded under id, or LootTable.EMPTY. */
    public static LootTable get(ResourceLocation id) {
        return TABLES.getOrDefault(id, LootTable.EMPTY);
    }

    /** Replaces the tables with the parsed JSON; fires LootTableLoadEvent per table, then freezes it (canceled: EMPTY). */
    public static void load(Map<ResourceLocation, JsonElement> jsons) {
        TABLES.clear();
        new TreeMap<>(jsons).forEach((id, json) -> {
            LootTable table;
            try {
                table = LootTable.fromJson(id, GsonHelper.m_13918_(json, "loot table"));
            } catch (RuntimeException e) {
                LOGGER.error("Couldn't parse loot table {}", id, e);
                return;
            }
            LootTableLoadEvent event = new LootTableLoadEvent(table);
            table = MinecraftForge.EVENT_BUS.post(event) ? LootTable.EMPTY : event.getTable();
            table.freeze();
            TABLES.put(id, table);
        });
    }
}
