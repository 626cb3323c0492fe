// Stand-in for Forge's EntityRenderersEvent: register model layers, add render layers.
package net.minecraftforge.client.event;

import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        private final EntityModelSet models;

        public RegisterLayerDefinitions(EntityModelSet models) { this.models = models; }
        public void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> supplier) { models.register(layer, supplier); }
    }

    public static class AddLayers extends EntityRenderersEvent {
        private final Map<? extends EntityType<?>, ? extends EntityRenderer<?>> renderers;
        private final EntityModelSet models;

        public AddLayers(Map<? extends EntityType<?>, ? extends EntityRenderer<?>> renderers, EntityModelSet models) { this.renderers = renderers; this.models = models; }

        @SuppressWarnings("unchecked")
        public <T extends Entity> EntityRenderer<? extends T> getEntityRenderer(EntityType<? extends T> type) { return (EntityRenderer<? extends T>) renderers.get(type); }
        public EntityModelSet getEntityModels() { return models; }
    }
}
