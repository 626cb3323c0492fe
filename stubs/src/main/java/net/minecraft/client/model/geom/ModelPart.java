// Stand-in for Minecraft's ModelPart: a named part with a pose, cubes and children; render reports each part drawn.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import net.minecraft.client.model.geom.builders.CubeListBuilder;

public final class ModelPart {
    /** Readable: the part's name, its boxes, its pose and whether it is drawn. */
    public final String name;
    public final List<CubeListBuilder.Cube> cubes;
    public float x;
    public float y;
    public float z;
    public float xRot;
    public float yRot;
    public float zRot;
    public boolean visible = true;
    private final Map<String, ModelPart> children;

    /** Readable. */
    public ModelPart(String name, List<CubeListBuilder.Cube> cubes, Map<String, ModelPart> children, PartPose pose) {
        this.name = name;
        this.cubes = List.copyOf(cubes);
        this.children = Map.copyOf(children);
        x = pose.x();
        y = pose.y();
        z = pose.z();
        xRot = pose.xRot();
        yRot = pose.yRot();
        zRot = pose.zRot();
    }

    /** getChild */
    public ModelPart m_171324_(String childName) {
        ModelPart child = children.get(childName);
        if (child == null) throw new NoSuchElementException("Can't find part " + childName);
        return child;
    }

    /** copyFrom: takes over the other part's pose. */
    public void m_104315_(ModelPart other) {
        x = other.x;
        y = other.y;
        z = other.z;
        xRot = other.xRot;
        yRot = other.yRot;
        zRot = other.zRot;
    }

    /** render: a visible part with cubes reports itself to the buffer, then its children (rotations are not applied). */
    public void m_104301_(PoseStack pose, VertexConsumer consumer, int packedLight, int packedOverlay) {
        if (!visible) return;
        pose.m_85836_();
        pose.m_252880_(x / 16.0F, y / 16.0F, z / 16.0F);
        if (!cubes.isEmpty()) consumer.drawPart(name);
        for (ModelPart child : children.values()) child.m_104301_(pose, consumer, packedLight, packedOverlay);
        pose.m_85849_();
    }
}
