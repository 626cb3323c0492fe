// Stand-in for Minecraft's ModelPart: cubes, pose, children; render reports parts drawn.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.*;
import net.minecraft.client.model.geom.builders.CubeListBuilder;

public final class ModelPart {
    public final String name;
    public final List<CubeListBuilder.Cube> cubes;
    public final Map<String, ModelPart> children;
    public PartPose pose;
    public boolean visible = true;

    public ModelPart(String name, List<CubeListBuilder.Cube> cubes, Map<String, ModelPart> children, PartPose pose) {
        this.name = name; this.cubes = cubes; this.children = children; this.pose = pose;
    }

    // getChild
    public ModelPart m_171324_(String childName) { return children.get(childName); }
    // copyFrom
    public void m_104315_(ModelPart other) { pose = other.pose; }

    // render: parts with cubes report themselves with their pose
    public void m_104301_(PoseStack pose, VertexConsumer consumer, int packedLight, int packedOverlay) {
        if (!visible) return;
        // Nothing is drawn or transformed; the consumer gets name and pose, where the game applies
        // the pose and draws cubes.
        if (!cubes.isEmpty()) consumer.drawPart(name, this.pose);
        for (ModelPart child : children.values()) child.m_104301_(pose, consumer, packedLight, packedOverlay);
    }
}
