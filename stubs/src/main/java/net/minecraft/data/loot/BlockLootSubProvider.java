// Stand-in for Minecraft's BlockLootSubProvider: block loot tables (blocks/<id>), one for every known block.
package net.minecraft.data.loot;

import com.google.gson.*;
import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    private final Set<Item> explosionResistant;
    private final Map<ResourceLocation, JsonObject> map = new HashMap<>();

    /**
     * enabledFeatures is ignored; the game skips blocks it does not enable.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures) { this.explosionResistant = explosionResistant; }

    /** generate: declare the block tables. */
    protected abstract void m_245660_();
    protected Iterable<Block> getKnownBlocks() { return ForgeRegistries.BLOCKS.getValues(); }

    /** dropSelf: one roll of the block's item, which must survive an explosion unless the block resists explosions. */
    protected void m_245724_(Block block) {
        String condition = explosionResistant.contains(block.m_5456_()) ? "" : "\"conditions\":[{\"condition\":\"minecraft:survives_explosion\"}],";
        map.put(tableId(block), JsonParser.parseString("{\"pools\":[{\"rolls\":1.0,\"bonus_rolls\":0.0," + condition
                + "\"entries\":[{\"type\":\"minecraft:item\",\"name\":\"" + ForgeRegistries.ITEMS.getKey(block.m_5456_()) + "\"}]}]}").getAsJsonObject());
    }

    private static ResourceLocation tableId(Block block) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        return new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_());
    }

    @Override
    public void generate(BiConsumer<ResourceLocation, JsonObject> output) {
        m_245660_();
        // Missing tables throw NullPointerException; the game throws IllegalStateException, skips
        // blocks without loot tables and rejects tables for non-blocks.
        for (Block block : getKnownBlocks()) output.accept(tableId(block), Objects.requireNonNull(map.get(tableId(block)), () -> "Missing loot table " + tableId(block)));
    }
}
