// Stand-in for Forge's LanguageProvider: writes assets/<modid>/lang/<locale>.json from the added translations.
package net.minecraftforge.common.data;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.function.Supplier;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public abstract class LanguageProvider implements DataProvider {
    private final JsonObject data = new JsonObject();
    private final PackOutput.PathProvider lang;
    private final ResourceLocation file;

    public LanguageProvider(PackOutput output, String modid, String locale) {
        lang = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "lang");
        file = new ResourceLocation(modid, locale);
    }

    protected abstract void addTranslations();

    @Override
    public void run(CachedOutput cache) throws IOException {
        addTranslations();
        DataProvider.saveStable(cache, data, lang.json(file));
    }

    public void addItem(Supplier<? extends Item> key, String name) { add(key.get().getDescriptionId(), name); }
    /**
     * A duplicate key overwrites the earlier value in this stub, unlike Forge, which throws
     * IllegalStateException.
     */
    public void add(String key, String value) { data.addProperty(key, value); }
}
