// Stand-in for Forge SPI's IModFileInfo: the mods of one file and the file.
package net.minecraftforge.forgespi.language;

import java.util.List;
import net.minecraftforge.forgespi.locating.IModFile;

public interface IModFileInfo {
    List<IModInfo> getMods();
    IModFile getFile();
}
