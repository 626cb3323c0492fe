// Stand-in host's data pack reader: the packs on the class path (roots with a pack.mcmeta) and their data/ JSON files.
package standin;

import com.google.gson.*;
import com.mojang.logging.LogUtils;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.resources.ResourceLocation;

public final class DataPacks {
    /** Readable: more pack roots after the class path's, as a world's datapacks folder adds them. */
    public static final List<Path> extraRoots = new ArrayList<>();

    /** The pack roots (folders or jars): the stand-in's own first, then the others (the mod) in class path order. */
    public static List<Path> roots() throws IOException {
        String own = DataPacks.class.getProtectionDomain().getCodeSource().getLocation().toString();
        List<Path> roots = new ArrayList<>();
        for (URL pack : Collections.list(DataPacks.class.getClassLoader().getResources("pack.mcmeta"))) {
            String url = pack.toString(); // file:/<folder>/pack.mcmeta or jar:file:/<jar>!/pack.mcmeta
            Path root = url.startsWith("jar:") ? Path.of(URI.create(url.substring(4, url.lastIndexOf("!/")))) : Path.of(URI.create(url)).getParent();
            roots.add(url.contains(own) ? 0 : roots.size(), root);
        }
        roots.addAll(extraRoots);
        return roots;
    }

    /** data/<ns>/<directory>/<path>.json of every pack by id (ns:path); a later pack's file replaces an earlier one's. */
    public static Map<ResourceLocation, JsonElement> collect(String directory) {
        Map<ResourceLocation, JsonElement> found = new TreeMap<>();
        try {
            for (Path root : roots()) {
                try (FileSystem jar = Files.isDirectory(root) ? null : FileSystems.newFileSystem(root)) {
                    Path data = (jar == null ? root : jar.getPath("/")).resolve("data");
                    for (Path file : Files.isDirectory(data) ? Files.walk(data).toList() : List.<Path>of()) {
                        String name = data.relativize(file).toString().replace('\\', '/'); // <ns>/<directory>/<path>.json
                        int slash = name.indexOf('/');
                        if (slash < 0 || !name.endsWith(".json") || !name.startsWith(directory + "/", slash + 1)) continue;
                        try {
                            found.put(new ResourceLocation(name.substring(0, slash), name.substring(slash + directory.length() + 2, name.length() - 5)),
                                    JsonParser.parseString(Files.readString(file)));
                        } catch (RuntimeException e) {
                            LogUtils.getLogger().error("Couldn't read data file {}", file, e);
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }
}
