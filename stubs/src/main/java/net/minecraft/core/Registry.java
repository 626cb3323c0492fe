// Stand-in for Minecraft's Registry: only a type (registry keys are ResourceKey<Registry<T>>).
package net.minecraft.core;

public interface Registry<T> {}
