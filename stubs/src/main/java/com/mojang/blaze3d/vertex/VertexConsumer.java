// Stand-in for Mojang's VertexConsumer: a drawn model part reports its name and pose.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    void drawPart(String partName, net.minecraft.client.model.geom.PartPose pose);
}
