// Stand-in for the game's loot table registry (LootDataManager): the loaded tables by id. Readable, stand-in only.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.mojang.logging.LogUtils;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;

public final class LootTables {
    private static final Map<ResourceLocation, LootTable> TABLES = new HashMap<>();

    /** The table loaded under id, or LootTable.EMPTY. */
    public static LootTable get(ResourceLocation id) { return TABLES.getOrDefault(id, LootTable.EMPTY); }

    /** Replaces the tables with the parsed JSON, firing LootTableLoadEvent per table (canceled: EMPTY). */
    public static void load(Map<ResourceLocation, JsonElement> jsons) {
        TABLES.clear();
        jsons.forEach((id, json) -> {
            LootTableLoadEvent event;
            try {
                event = new LootTableLoadEvent(LootTable.fromJson(id, GsonHelper.m_13918_(json, "loot table")));
            } catch (RuntimeException e) {
                LogUtils.getLogger().error("Couldn't parse loot table {}", id, e);
                return;
            }
            TABLES.put(id, MinecraftForge.EVENT_BUS.post(event) ? LootTable.EMPTY : event.getTable());
        });
    }
}
