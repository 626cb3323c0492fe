// Stand-in for Forge's VillagerTradesEvent: a profession's listings by level.
package net.minecraftforge.event.village;

import java.util.List;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.minecraftforge.eventbus.api.Event;

public class VillagerTradesEvent extends Event {
    private final VillagerProfession type;
    private final Int2ObjectMap<List<ItemListing>> trades;
    public VillagerTradesEvent(VillagerProfession type, Int2ObjectMap<List<ItemListing>> trades) { this.type = type; this.trades = trades; }
    public VillagerProfession getType() { return type; }
    public Int2ObjectMap<List<ItemListing>> getTrades() { return trades; }
}
