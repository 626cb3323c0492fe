// Stand-in for Forge's FMLJavaModLoadingContext: the mod bus and registered configs.
package net.minecraftforge.fml.javafmlmod;

import java.util.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.config.*;

public class FMLJavaModLoadingContext {
    private final IEventBus modBus;
    private final List<ModConfig> configs = new ArrayList<>();
    public FMLJavaModLoadingContext(IEventBus modBus) { this.modBus = modBus; }
    public IEventBus getModEventBus() { return modBus; }

    // For the mod being loaded: the last one in the ModList.
    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) {
        var files = ModList.get().getModFiles();
        configs.add(new ModConfig(type, spec, files.get(files.size() - 1).getMods().get(0).getModId()));
    }
    public List<ModConfig> getConfigs() { return configs; }
}
