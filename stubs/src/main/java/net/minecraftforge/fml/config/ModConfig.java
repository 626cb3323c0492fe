// Stand-in for Forge's ModConfig: a registered spec and its file name.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type { COMMON }
    private final IConfigSpec<?> spec;
    private final String fileName;

    public ModConfig(Type type, IConfigSpec<?> spec, String modId) {
        this.spec = spec;
        fileName = modId + "-" + type.name().toLowerCase() + ".toml";
    }

    public IConfigSpec<?> getSpec() { return spec; }
    public String getFileName() { return fileName; }
}
