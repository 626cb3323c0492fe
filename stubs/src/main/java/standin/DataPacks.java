// Stand-in host's data pack reader: the data/<ns>/<directory>/**.json files of every class path root.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import org.slf4j.Logger;

public final class DataPacks {
    private static final Logger LOGGER = LogUtils.getLogger();

    private DataPacks() {}

    /**
     * data/<ns>/<directory>/<path>.json of every class path root (directories and jars), as ns:path, sorted by id.
     * Roots are read in java.class.path order; a later root's file replaces an earlier one's with the same id.
     */
    public static Map<ResourceLocation, JsonElement> collect(String directory) {
        Map<ResourceLocation, JsonElement> found = new TreeMap<>();
        for (Path root : roots()) {
            try {
                if (Files.isDirectory(root.resolve("data"))) {
                    Path data = root.resolve("data");
                    try (Stream<Path> files = Files.walk(data)) {
                        for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                            String name = data.relativize(file).toString().replace(File.separatorChar, '/');
                            read(found, name, directory, () -> Files.readString(file));
                        }
                    }
                } else if (Files.isRegularFile(root) && root.toString().endsWith(".jar")) {
                    try (JarFile jar = new JarFile(root.toFile())) {
                        for (JarEntry entry : Collections.list(jar.entries())) {
                            if (entry.isDirectory() || !entry.getName().startsWith("data/")) continue;
                            read(found, entry.getName().substring(5), directory,
                                    () -> new String(jar.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
                        }
                    }
                }
            } catch (IOException e) {
                LOGGER.warn("Couldn't read data files from {}: {}", root, e.toString());
            }
        }
        return found;
    }

    private interface Text {
        String read() throws IOException;
    }

    /** name is "<ns>/<directory>/<path>.json", relative to data/. */
    private static void read(Map<ResourceLocation, JsonElement> found, String name, String directory, Text text) throws IOException {
        int slash = name.indexOf('/');
        if (slash < 0 || !name.endsWith(".json") || !name.startsWith(directory + "/", slash + 1)) return;
        String path = name.substring(slash + directory.length() + 2, name.length() - ".json".length());
        ResourceLocation id = ResourceLocation.tryParse(name.substring(0, slash) + ":" + path);
        if (id == null) {
            LOGGER.warn("Skipping data file with an invalid id: data/{}", name);
            return;
        }
        try {
            found.put(id, JsonParser.parseString(text.read()));
        } catch (JsonParseException e) {
            LOGGER.error("Couldn't parse data file {} from data/{}", id, name, e);
        }
    }

    /** The class path roots in java.class.path order; a manifest-only jar (as surefire starts tests with) adds its Class-Path. */
    public static List<Path> roots() {
        List<Path> roots = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (entry.isEmpty()) continue;
            Path root = Paths.get(entry).toAbsolutePath();
            roots.add(root);
            if (!root.toString().endsWith(".jar") || !Files.isRegularFile(root)) continue;
            try (JarFile jar = new JarFile(root.toFile())) {
                Manifest manifest = jar.getManifest();
                String classPath = manifest == null ? null : manifest.getMainAttributes().getValue("Class-Path");
                if (classPath == null || classPath.isBlank()) continue;
                for (String url : classPath.trim().split("\\s+")) roots.add(Paths.get(root.getParent().toUri().resolve(url)));
            } catch (IOException | IllegalArgumentException e) {
                LOGGER.warn("Couldn't read the manifest of {}: {}", root, e.toString());
            }
        }
        return roots;
    }
}
