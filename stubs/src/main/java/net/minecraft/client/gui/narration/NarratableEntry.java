// Stand-in for Minecraft's NarratableEntry: marks what the narrator could read; nothing is narrated here.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}
