// Stand-in for Minecraft's LootContext: the level, the random source and the id of the table being rolled.
package net.minecraft.world.level.storage.loot;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

public class LootContext {
    private final ServerLevel level;
    private final RandomSource random;
    private ResourceLocation queriedLootTableId;

    /** Readable: tableId may be null (the rolled table sets it). */
    public LootContext(ServerLevel level, RandomSource random, @Nullable ResourceLocation tableId) {
        this.level = level;
        this.random = random;
        queriedLootTableId = tableId;
    }

    /** getRandom */
    public RandomSource m_230907_() { return random; }
    /** getLevel */
    public ServerLevel m_78952_() { return level; }
    @Nullable
    public ResourceLocation getQueriedLootTableId() { return queriedLootTableId; }
    /** Sets the queried table id unless one is set already (as Forge does). */
    public void setQueriedLootTableId(ResourceLocation id) { if (queriedLootTableId == null) queriedLootTableId = id; }
}
