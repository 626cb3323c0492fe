// Stand-in for Minecraft's SimpleJsonResourceReloadListener: receives the JSON files of data/<ns>/<directory>/.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.InactiveProfiler;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimpleJsonResourceReloadListener implements PreparableReloadListener {
    private final String directory;

    public SimpleJsonResourceReloadListener(Gson gson, String directory) {
        this.directory = directory;
    }

    /** Readable: the folder under data/<ns>/ this listener reads. */
    public String directory() { return directory; }

    /** Readable: applies the files of directory (id = ns:path without .json), e.g. from standin.DataPacks.collect. */
    public void applyFrom(Map<ResourceLocation, JsonElement> data) {
        apply(data, ResourceManager.Empty.INSTANCE, InactiveProfiler.INSTANCE);
    }

    protected abstract void apply(Map<ResourceLocation, JsonElement> resources, ResourceManager manager, ProfilerFiller profiler);
}
