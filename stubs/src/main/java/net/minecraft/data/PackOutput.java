// Stand-in for Minecraft's PackOutput: a data run's output folder (e.g. src/generated/resources) and its file layout.
package net.minecraft.data;

import java.nio.file.Path;
import net.minecraft.resources.ResourceLocation;

public record PackOutput(Path outputFolder) {
    public PathProvider createPathProvider(Target target, String kind) {
        return new PathProvider(outputFolder.resolve(target == Target.DATA_PACK ? "data" : "assets"), kind);
    }

    public enum Target { DATA_PACK, RESOURCE_PACK }

    /** <target>/<ns>/<kind>/<path>.json */
    public record PathProvider(Path root, String kind) {
        public Path json(ResourceLocation id) { return root.resolve(id.m_135827_()).resolve(kind).resolve(id.m_135815_() + ".json"); }
    }
}
