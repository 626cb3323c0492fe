// Stand-in for Forge's FMLJavaModLoadingContext: the mod's event bus and its registered configs.
package net.minecraftforge.fml.javafmlmod;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class FMLJavaModLoadingContext {
    private final IEventBus modBus;
    private final List<ModConfig> configs = new ArrayList<>();

    public FMLJavaModLoadingContext(IEventBus modBus) { this.modBus = modBus; }

    public IEventBus getModEventBus() { return modBus; }

    /** The config belongs to the mod being loaded: the last one the host added to the ModList. */
    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) {
        var files = ModList.get().getModFiles();
        if (files.isEmpty()) throw new IllegalStateException("registerConfig before the host added the mod to ModList");
        configs.add(new ModConfig(type, spec, files.get(files.size() - 1).getMods().get(0).getModId()));
    }

    public List<ModConfig> getConfigs() { return List.copyOf(configs); }
}
