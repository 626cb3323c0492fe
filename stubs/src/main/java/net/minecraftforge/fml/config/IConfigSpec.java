// Stand-in for Forge's IConfigSpec: a config spec the host can load from a file.
package net.minecraftforge.fml.config;

import java.nio.file.Path;

public interface IConfigSpec<T extends IConfigSpec<T>> {
    /** Reads the file (writing it with defaults and comments when absent or corrected). */
    void load(Path file);
}
