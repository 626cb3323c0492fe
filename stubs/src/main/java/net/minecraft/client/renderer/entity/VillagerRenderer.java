// Stand-in for Minecraft's VillagerRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.world.entity.npc.Villager;

public class VillagerRenderer extends LivingEntityRenderer<Villager, VillagerModel<Villager>> {
    /**
     * Adds no layers, unlike the game's VillagerRenderer.
     */
    public VillagerRenderer(EntityModelSet models) { super(new VillagerModel<>(models.m_171103_(VillagerModel.LAYER))); }
}
