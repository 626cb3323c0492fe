// Stand-in for Forge's ItemModelProvider: writes assets/<ns>/models/item/ from the declared item models.
package net.minecraftforge.client.model.generators;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class ItemModelProvider implements DataProvider {
    private final PackOutput.PathProvider models;
    protected final String modid;
    private final ExistingFileHelper existingFileHelper;
    private final Map<ResourceLocation, ItemModelBuilder> generatedModels = new TreeMap<>();

    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.models = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
        this.modid = modid;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    /** A flat item model: parent item/generated, layer0 = <ns>:item/<path> (the texture must exist). */
    public ItemModelBuilder basicItem(Item item) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        ResourceLocation texture = new ResourceLocation(id.m_135827_(), "item/" + id.m_135815_());
        if (!existingFileHelper.exists(texture, "textures", ".png")) {
            throw new IllegalArgumentException("Texture " + texture + " does not exist in any known resource pack");
        }
        return generatedModels.computeIfAbsent(texture, k -> new ItemModelBuilder())
                .parent(new ResourceLocation("item/generated")).texture("layer0", texture);
    }

    @Override
    public void run(CachedOutput output) throws IOException {
        generatedModels.clear();
        registerModels();
        for (Map.Entry<ResourceLocation, ItemModelBuilder> model : generatedModels.entrySet()) {
            DataProvider.saveStable(output, model.getValue().toJson(), models.json(model.getKey()));
        }
    }

    @Override
    public String getName() { return "Item Models: " + modid; }
}
