// Stand-in for Minecraft's NarrationElementOutput: where an element's narration goes; nothing reads it.
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput {}
