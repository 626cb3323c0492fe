// Stand-in for Forge's ForgeRegistry: insertion-ordered id <-> value maps.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> registryKey;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> idOf = new IdentityHashMap<>();
    public ForgeRegistry(ResourceKey<Registry<V>> registryKey) { this.registryKey = registryKey; }

    /**
     * Duplicate ids overwrite silently and registration never locks; Forge rejects both.
     */
    @Override public void register(ResourceLocation id, V value) { byId.put(id, value); idOf.put(value, id); }
    @Override public V getValue(ResourceLocation id) { return byId.get(id); }
    @Override public ResourceLocation getKey(V value) { return idOf.get(value); }
    @Override public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    @Override public Collection<V> getValues() { return byId.values(); }
    @Override public Set<ResourceLocation> getKeys() { return byId.keySet(); }
    @Override public ResourceKey<Registry<V>> getRegistryKey() { return registryKey; }
}
