// Stand-in for Minecraft's EntityModelSet: the registered layer definitions, baked into ModelParts on request.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new HashMap<>();

    /** Readable: starts with the vanilla layers the stand-in has (the villager). */
    public EntityModelSet() {
        register(VillagerModel.LAYER, VillagerModel::createBodyLayer);
    }

    /** Readable: adds or replaces a layer definition. */
    public void register(ModelLayerLocation location, Supplier<LayerDefinition> definition) {
        layers.put(location, definition);
    }

    /** bakeLayer: a new ModelPart tree each call. */
    public ModelPart m_171103_(ModelLayerLocation location) {
        Supplier<LayerDefinition> definition = layers.get(location);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
        return definition.get().bake();
    }
}
