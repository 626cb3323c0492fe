// Stand-in for Forge's ModList: the mod files the stand-in host loaded (one mod per file).
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.forgespi.language.IModFileInfo;
import net.minecraftforge.forgespi.language.IModInfo;
import net.minecraftforge.forgespi.locating.IModFile;

public class ModList {
    private static final ModList INSTANCE = new ModList();

    private record ModFile(List<IModInfo> getMods, IModFile getFile) implements IModFileInfo {}

    private final List<IModFileInfo> files = new ArrayList<>();

    public static ModList get() { return INSTANCE; }

    /** Host: a mod file holding mod {@code modId}, whose jar's module name is {@code moduleName}. */
    public void addMod(String modId, String moduleName) {
        IModInfo info = () -> modId;
        files.add(new ModFile(List.of(info), () -> () -> moduleName));
    }

    public boolean isLoaded(String modId) {
        return files.stream().anyMatch(f -> f.getMods().stream().anyMatch(m -> m.getModId().equals(modId)));
    }

    public List<IModFileInfo> getModFiles() { return List.copyOf(files); }
}
