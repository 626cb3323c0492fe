// Stand-in for Minecraft's PreparableReloadListener: something reloaded from the data packs (AddReloadListenerEvent).
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {}
