// Stand-in for Forge's IForgeRegistry: a registry of values by id.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public interface IForgeRegistry<V> {
    void register(ResourceLocation id, V value);
    V getValue(ResourceLocation id);
    ResourceLocation getKey(V value);
    boolean containsKey(ResourceLocation id);
    Collection<V> getValues();
    Set<ResourceLocation> getKeys();
    ResourceKey<Registry<V>> getRegistryKey();
}
