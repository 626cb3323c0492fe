// Stand-in for Forge SPI's IModInfo: only the mod id.
package net.minecraftforge.forgespi.language;

public interface IModInfo {
    String getModId();
}
