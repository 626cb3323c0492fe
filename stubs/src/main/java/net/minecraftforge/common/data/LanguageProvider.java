// Stand-in for Forge's LanguageProvider: writes assets/<modid>/lang/<locale>.json from the added translations.
package net.minecraftforge.common.data;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;

public abstract class LanguageProvider implements DataProvider {
    private final Map<String, String> data = new TreeMap<>();
    private final PackOutput output;
    private final String modid;
    private final String locale;

    public LanguageProvider(PackOutput output, String modid, String locale) {
        this.output = output;
        this.modid = modid;
        this.locale = locale;
    }

    protected abstract void addTranslations();

    @Override
    public void run(CachedOutput cache) throws IOException {
        addTranslations();
        if (data.isEmpty()) return;
        JsonObject json = new JsonObject();
        data.forEach(json::addProperty);
        DataProvider.saveStable(cache, json, output.getOutputFolder(PackOutput.Target.RESOURCE_PACK)
                .resolve(modid).resolve("lang").resolve(locale + ".json"));
    }

    @Override
    public String getName() { return "Languages: " + locale; }

    public void addItem(Supplier<? extends Item> key, String name) {
        add(key.get().getDescriptionId(), name);
    }

    public void add(String key, String value) {
        if (data.put(key, value) != null) throw new IllegalStateException("Duplicate translation key " + key);
    }
}
