// Stand-in for Minecraft's EntityModelSet: layer definitions, baked on request.
package net.minecraft.client.model.geom;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    /**
     * An unknown layer throws NullPointerException in this stub, unlike Minecraft's
     * IllegalArgumentException.
     */
    private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new HashMap<>(Map.of(VillagerModel.LAYER, VillagerModel::createBodyLayer));

    public void register(ModelLayerLocation location, Supplier<LayerDefinition> definition) { layers.put(location, definition); }
    // bakeLayer
    public ModelPart m_171103_(ModelLayerLocation location) { return layers.get(location).get().bake(); }
}
