// Stand-in for Minecraft's VillagerModel: only the head, which layers follow.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class VillagerModel<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("minecraft", "villager"), "main");
    private final ModelPart head;

    public VillagerModel(ModelPart root) { head = root.m_171324_("head"); }
    // getHead
    public ModelPart m_5585_() { return head; }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // Only a head part is built here, whereas Minecraft's villager layer also holds the body,
        // arms, legs and other parts.
        mesh.m_171576_().m_171599_("head", CubeListBuilder.m_171558_().m_171481_(-4, -10, -4, 8, 10, 8), PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }
}
