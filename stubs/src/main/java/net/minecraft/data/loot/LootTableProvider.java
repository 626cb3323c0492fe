// Stand-in for Minecraft's LootTableProvider: writes the sub-providers' tables to data/<ns>/loot_tables/.
package net.minecraft.data.loot;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTableProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final List<SubProviderEntry> subProviders;

    /**
     * requiredTables is ignored and nothing is validated, unlike the game.
     */
    public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders) {
        pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_tables");
        this.subProviders = subProviders;
    }

    @Override
    public void run(CachedOutput output) throws IOException {
        Map<ResourceLocation, JsonObject> tables = new HashMap<>();
        for (SubProviderEntry entry : subProviders) {
            entry.provider().get().generate((id, table) -> {
                table.addProperty("type", entry.paramSet().id());
                table.addProperty("random_sequence", id.toString());
                // A duplicate id replaces the earlier table; the game throws.
                tables.put(id, table);
            });
        }
        for (var table : tables.entrySet()) DataProvider.saveStable(output, table.getValue(), pathProvider.json(table.getKey()));
    }

    public record SubProviderEntry(Supplier<LootTableSubProvider> provider, LootContextParamSet paramSet) {}
}
