// Stand-in for Forge's LootTableLoadEvent: per loaded table (cancelable).
package net.minecraftforge.event;

import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.eventbus.api.Event;

/**
 * Forge's also offers getName and setTable.
 */
public class LootTableLoadEvent extends Event {
    private final LootTable table;
    public LootTableLoadEvent(LootTable table) { this.table = table; }
    public LootTable getTable() { return table; }
    @Override public boolean isCancelable() { return true; }
}
