// Stand-in for Minecraft's DataGenerator (with Forge's addProvider): runs the added providers into one output folder.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;

public class DataGenerator {
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) { output = new PackOutput(outputFolder); }
    public PackOutput getPackOutput() { return output; }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    /** Readable: runs the providers in order; returns the files made (rewritten only when their bytes change). */
    public List<Path> run() throws IOException {
        List<Path> written = new ArrayList<>();
        for (DataProvider provider : providers) {
            provider.run((path, data) -> {
                Files.createDirectories(path.getParent());
                if (!Files.isRegularFile(path) || !Arrays.equals(Files.readAllBytes(path), data)) Files.write(path, data);
                written.add(path);
            });
        }
        return written;
    }
}
