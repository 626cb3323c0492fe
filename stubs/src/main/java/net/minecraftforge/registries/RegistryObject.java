// Stand-in for Forge's RegistryObject: filled by its DeferredRegister.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.resources.*;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceKey<T> key;
    T value;
    RegistryObject(ResourceKey<T> key) { this.key = key; }

    @Override public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + key.location()); }
    public ResourceKey<T> getKey() { return key; }
    public ResourceLocation getId() { return key.location(); }
}
