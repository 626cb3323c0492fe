// Stand-in for Minecraft's NarratableEntry: what a screen's element gives the narrator; nothing is narrated.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
    // updateNarration
    void m_142291_(NarrationElementOutput output);
}
