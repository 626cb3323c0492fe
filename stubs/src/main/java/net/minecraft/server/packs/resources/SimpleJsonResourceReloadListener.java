// Stand-in for Minecraft's SimpleJsonResourceReloadListener: receives the JSON files of data/<ns>/<directory>/.
package net.minecraft.server.packs.resources;

import com.google.gson.*;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.*;

public abstract class SimpleJsonResourceReloadListener implements PreparableReloadListener {
    private final String directory;

    public SimpleJsonResourceReloadListener(Gson gson, String directory) { this.directory = directory; }

    /** Readable: the folder under data/<ns>/ this listener reads. */
    public String directory() { return directory; }
    /** Readable: applies directory's files by id (ns:path), as standin.DataPacks.collect reads them. */
    public void applyFrom(Map<ResourceLocation, JsonElement> data) { apply(data, null, InactiveProfiler.INSTANCE); }

    protected abstract void apply(Map<ResourceLocation, JsonElement> resources, ResourceManager manager, ProfilerFiller profiler);
}
