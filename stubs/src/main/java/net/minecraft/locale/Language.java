// Stand-in for Minecraft's Language: en_us translations from every assets/*/lang/en_us.json on the class path.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Stream;

public final class Language {
    private static final String LANG_FILE = "lang/en_us.json";
    private static Map<String, String> table;

    private Language() {}

    /** The translation of key, or the key itself when there is none. */
    public static String translate(String key) {
        return table().getOrDefault(key, key);
    }

    public static boolean has(String key) {
        return table().containsKey(key);
    }

    /** Forgets the loaded table; the next lookup reads the class path again. */
    public static synchronized void reload() {
        table = null;
    }

    private static synchronized Map<String, String> table() {
        if (table == null) {
            Map<String, String> map = new HashMap<>();
            try {
                for (Path root : classPathRoots()) load(root, map);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            table = map;
        }
        return table;
    }

    /** java.class.path in order, plus the Class-Path of manifest-only jars (as surefire's booter jar). */
    private static List<Path> classPathRoots() throws IOException {
        List<Path> roots = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            if (!entry.isEmpty()) addRoot(Path.of(entry).toAbsolutePath(), roots);
        }
        return roots;
    }

    private static void addRoot(Path root, List<Path> roots) throws IOException {
        if (!Files.exists(root) || roots.contains(root)) return;
        roots.add(root);
        if (!isJar(root)) return;
        try (JarFile jar = new JarFile(root.toFile())) {
            Manifest manifest = jar.getManifest();
            String classPath = manifest == null ? null : manifest.getMainAttributes().getValue("Class-Path");
            if (classPath == null) return;
            for (String entry : classPath.trim().split("\\s+")) {
                if (!entry.isEmpty()) addRoot(Path.of(root.toUri().resolve(entry)), roots);
            }
        }
    }

    private static boolean isJar(Path path) {
        return Files.isRegularFile(path) && path.toString().endsWith(".jar");
    }

    private static void load(Path root, Map<String, String> map) throws IOException {
        if (Files.isDirectory(root)) {
            Path assets = root.resolve("assets");
            if (!Files.isDirectory(assets)) return;
            try (Stream<Path> namespaces = Files.list(assets)) {
                for (Path file : namespaces.sorted().map(ns -> ns.resolve(LANG_FILE)).toList()) {
                    if (Files.isRegularFile(file)) {
                        try (InputStream in = Files.newInputStream(file)) { read(in, map); }
                    }
                }
            }
        } else if (isJar(root)) {
            try (JarFile jar = new JarFile(root.toFile())) {
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    JarEntry entry = e.nextElement();
                    if (entry.getName().matches("assets/[^/]+/" + LANG_FILE)) {
                        try (InputStream in = jar.getInputStream(entry)) { read(in, map); }
                    }
                }
            }
        }
    }

    private static void read(InputStream in, Map<String, String> map) {
        Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
        for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
            map.put(e.getKey(), e.getValue().getAsString());
        }
    }
}
