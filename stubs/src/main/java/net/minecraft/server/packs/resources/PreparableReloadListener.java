// Stand-in for Minecraft's PreparableReloadListener: type only.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {}
