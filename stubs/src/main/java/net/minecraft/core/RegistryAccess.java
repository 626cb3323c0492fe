// Stand-in for Minecraft's RegistryAccess: nothing in it is read; no abstract members (`new RegistryAccess() {}`).
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {}
