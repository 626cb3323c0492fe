// Stand-in for Minecraft's Holder: a registry value together with its key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    /** is: is this the value registered under key */
    boolean m_203565_(ResourceKey<T> key);

    /** Readable: a holder of value registered under key. */
    static <T> Holder<T> direct(ResourceKey<T> key, T value) { return key::equals; }
}
