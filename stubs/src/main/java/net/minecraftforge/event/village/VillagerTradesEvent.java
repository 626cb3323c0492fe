// Stand-in for Forge's VillagerTradesEvent: the trade listings of one profession, per level 1..5.
package net.minecraftforge.event.village;

import java.util.ArrayList;
import java.util.List;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.minecraftforge.eventbus.api.Event;

public class VillagerTradesEvent extends Event {
    private final VillagerProfession type;
    private final Int2ObjectMap<List<ItemListing>> trades;

    /** Levels 1..5 missing from {@code trades} get an empty list, so handlers can add to any level. */
    public VillagerTradesEvent(VillagerProfession type, Int2ObjectMap<List<ItemListing>> trades) {
        this.type = type;
        this.trades = trades;
        for (int level = 1; level <= 5; level++) if (!trades.containsKey(level)) trades.put(level, new ArrayList<>());
    }

    public VillagerProfession getType() { return type; }

    public Int2ObjectMap<List<ItemListing>> getTrades() { return trades; }
}
