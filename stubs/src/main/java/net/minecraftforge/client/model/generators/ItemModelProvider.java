// Stand-in for Forge's ItemModelProvider: writes assets/<ns>/models/item/ from the declared item models.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.util.*;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class ItemModelProvider implements DataProvider {
    private final PackOutput.PathProvider models;
    private final ExistingFileHelper existingFileHelper;
    private final Map<ResourceLocation, ItemModelBuilder> generatedModels = new HashMap<>();

    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        models = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    /** A flat item model: parent item/generated, layer0 = <ns>:item/<path> (the texture must exist). */
    public ItemModelBuilder basicItem(Item item) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item), texture = new ResourceLocation(id.m_135827_(), "item/" + id.m_135815_());
        if (!existingFileHelper.exists(texture, "textures", ".png")) throw new IllegalArgumentException("Texture " + texture + " does not exist");
        ItemModelBuilder model = new ItemModelBuilder(JsonParser.parseString("{\"parent\":\"minecraft:item/generated\",\"textures\":{\"layer0\":\"" + texture + "\"}}").getAsJsonObject());
        generatedModels.put(texture, model);
        return model;
    }

    @Override
    public void run(CachedOutput output) throws IOException {
        registerModels();
        for (var model : generatedModels.entrySet()) DataProvider.saveStable(output, model.getValue().json(), models.json(model.getKey()));
    }
}
