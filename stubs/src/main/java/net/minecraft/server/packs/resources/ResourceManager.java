// Stand-in for Minecraft's ResourceManager: type only (the host reads the files itself).
package net.minecraft.server.packs.resources;

public interface ResourceManager {}
