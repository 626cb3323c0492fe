// Stand-in for Forge's IForgeRegistry: a registry of values by id.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    void register(ResourceLocation id, V value);

    @Nullable V getValue(ResourceLocation id);

    @Nullable ResourceLocation getKey(V value);

    boolean containsKey(ResourceLocation id);

    Collection<V> getValues();

    Set<ResourceLocation> getKeys();

    ResourceKey<Registry<V>> getRegistryKey();

    /** A holder of a registered value (empty when unregistered); its m_203565_ compares registry keys. */
    Optional<Holder<V>> getHolder(V value);
}
