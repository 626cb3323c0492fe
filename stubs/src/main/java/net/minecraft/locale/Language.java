// Stand-in for Minecraft's Language: en_us translations from every assets/*/lang/en_us.json on the class path.
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import standin.DataPacks;

public final class Language {
    private static Map<String, String> table;

    /** The translation of key, or the key itself when there is none. */
    public static String translate(String key) { return table().getOrDefault(key, key); }

    /**
     * Cached for good, whereas the game swaps in a new table on each resource reload.
     */
    private static synchronized Map<String, String> table() {
        if (table != null) return table;
        Map<String, String> map = new HashMap<>();
        try {
            for (Path root : DataPacks.roots()) {
                if (Files.isDirectory(root)) load(root, map);
                else if (root.toString().endsWith(".jar") && Files.isRegularFile(root)) {
                    try (FileSystem jar = FileSystems.newFileSystem(root)) { load(jar.getPath("/"), map); }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return table = map;
    }

    private static void load(Path root, Map<String, String> map) throws IOException {
        if (!Files.isDirectory(root.resolve("assets"))) return;
        try (Stream<Path> namespaces = Files.list(root.resolve("assets"))) {
            for (Path file : namespaces.sorted().map(ns -> ns.resolve("lang/en_us.json")).filter(Files::isRegularFile).toList()) {
                // Values stay as written, whereas the game rewrites %d and %f specifiers to %s.
                JsonParser.parseString(Files.readString(file)).getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
            }
        }
    }
}
