// Stand-in for Minecraft's DataGenerator (with Forge's addProvider): runs the added providers into one output folder.
package net.minecraft.data;

import com.mojang.logging.LogUtils;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.slf4j.Logger;

public class DataGenerator {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final PackOutput output;
    private final Map<String, DataProvider> providers = new LinkedHashMap<>();

    /** Readable: a generator writing under outputFolder. */
    public DataGenerator(Path outputFolder) {
        this.output = new PackOutput(outputFolder);
    }

    public PackOutput getPackOutput() { return output; }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run && providers.putIfAbsent(provider.getName(), provider) != null) {
            throw new IllegalStateException("Duplicate provider: " + provider.getName());
        }
        return provider;
    }

    /** Readable: runs the providers in the order added; a file is rewritten only when its bytes change. Returns the files made. */
    public List<Path> run() throws IOException {
        List<Path> written = new ArrayList<>();
        for (DataProvider provider : providers.values()) {
            int before = written.size();
            provider.run((path, data) -> {
                Files.createDirectories(path.getParent());
                if (!Files.isRegularFile(path) || !Arrays.equals(Files.readAllBytes(path), data)) Files.write(path, data);
                written.add(path);
            });
            LOGGER.info("{} made {} files", provider.getName(), written.size() - before);
        }
        return written;
    }
}
