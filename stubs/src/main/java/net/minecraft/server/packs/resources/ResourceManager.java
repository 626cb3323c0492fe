// Stand-in for Minecraft's ResourceManager: a type only; the stand-in hands listeners the files already read.
package net.minecraft.server.packs.resources;

public interface ResourceManager {
    enum Empty implements ResourceManager { INSTANCE }
}
