// Stand-in for Forge's ModList: the host's mod files (one mod per file).
package net.minecraftforge.fml;

import java.util.*;
import net.minecraftforge.forgespi.language.*;
import net.minecraftforge.forgespi.locating.IModFile;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private record ModFile(List<IModInfo> getMods, IModFile getFile) implements IModFileInfo {}
    private final List<IModFileInfo> files = new ArrayList<>();
    public static ModList get() { return INSTANCE; }

    // Host: a file with one mod whose jar's module name is moduleName.
    public void addMod(String modId, String moduleName) { files.add(new ModFile(List.of(() -> modId), () -> () -> moduleName)); }
    public List<IModFileInfo> getModFiles() { return files; }
}
