// Stand-in for Minecraft's LivingEntityRenderer: a model plus render layers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected final M model;
    public final List<RenderLayer<T, M>> layers = new ArrayList<>();

    protected LivingEntityRenderer(M model) { this.model = model; }
    @Override public M getModel() { return model; }
    // addLayer
    public final boolean m_115326_(RenderLayer<T, M> layer) { return layers.add(layer); }
    // getOverlayCoords: u (white flash) | v (red while dying) << 16
    public static int m_115338_(LivingEntity entity, float whiteOverlayProgress) { return (int) (whiteOverlayProgress * 15) | (entity.isDeadOrDying() ? 3 : 10) << 16; }

    // only the layers draw (standing still, looking ahead)
    @Override
    public void render(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int packedLight) {
        // ageInTicks is partialTick here; the game adds tickCount.
        for (RenderLayer<T, M> layer : layers) layer.m_6494_(pose, buffers, packedLight, entity, 0, 0, partialTick, partialTick, 0, 0);
    }
}
