// Stand-in for Minecraft's PartDefinition: a part before baking.
package net.minecraft.client.model.geom.builders;

import java.util.*;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final List<CubeListBuilder.Cube> cubes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<CubeListBuilder.Cube> cubes, PartPose pose) { this.cubes = cubes; this.pose = pose; }

    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
        // The child shares the builder's live cube list, so cubes added later still appear,
        // whereas Minecraft copies the list.
        PartDefinition child = new PartDefinition(cubes.cubes, pose);
        children.put(name, child);
        return child;
    }

    public ModelPart bake(String name) {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((childName, child) -> baked.put(childName, child.bake(childName)));
        return new ModelPart(name, cubes, baked, pose);
    }
}
