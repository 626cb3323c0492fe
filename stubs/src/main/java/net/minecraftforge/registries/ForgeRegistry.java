// Stand-in for Forge's ForgeRegistry: insertion-ordered id <-> value maps.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> registryKey;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> idOf = new IdentityHashMap<>();

    public ForgeRegistry(ResourceKey<Registry<V>> registryKey) { this.registryKey = registryKey; }

    @Override
    public void register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in registry " + registryKey.location());
        if (idOf.containsKey(value)) throw new IllegalStateException("Value registered twice (" + idOf.get(value) + ", " + id + ")");
        byId.put(id, value);
        idOf.put(value, id);
    }

    @Override
    public V getValue(ResourceLocation id) { return byId.get(id); }

    @Override
    public ResourceLocation getKey(V value) { return idOf.get(value); }

    @Override
    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }

    @Override
    public Collection<V> getValues() { return Collections.unmodifiableCollection(byId.values()); }

    @Override
    public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(byId.keySet()); }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() { return registryKey; }

    @Override
    public Optional<Holder<V>> getHolder(V value) {
        ResourceLocation id = idOf.get(value);
        if (id == null) return Optional.empty();
        return Optional.of(Holder.direct(ResourceKey.create(registryKey, id), value));
    }
}
