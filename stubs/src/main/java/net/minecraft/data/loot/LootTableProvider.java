// Stand-in for Minecraft's LootTableProvider: writes the sub-providers' tables to data/<ns>/loot_tables/.
package net.minecraft.data.loot;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Supplier;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTableProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final Set<ResourceLocation> requiredTables;
    private final List<SubProviderEntry> subProviders;

    public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_tables");
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
    }

    @Override
    public void run(CachedOutput output) throws IOException {
        Map<ResourceLocation, LootTable> tables = new TreeMap<>();
        for (SubProviderEntry entry : subProviders) {
            entry.provider().get().generate((id, builder) -> {
                if (tables.put(id, builder.setRandomSequence(id).setParamSet(entry.paramSet()).build()) != null) {
                    throw new IllegalStateException("Duplicate loot table " + id);
                }
            });
        }
        Set<ResourceLocation> missing = new TreeSet<>(requiredTables);
        missing.removeAll(tables.keySet());
        if (!missing.isEmpty()) throw new IllegalStateException("Missing built-in loot tables: " + missing);
        for (Map.Entry<ResourceLocation, LootTable> table : tables.entrySet()) {
            DataProvider.saveStable(output, table.getValue().toJson(), pathProvider.json(table.getKey()));
        }
    }

    @Override
    public String getName() { return "Loot Tables"; }

    public record SubProviderEntry(Supplier<LootTableSubProvider> provider, LootContextParamSet paramSet) {}
}
