// Stand-in for Mojang's VertexConsumer: takes no vertices; a model part reports itself by name instead.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    /** Readable: a model part with cubes was drawn into this buffer. */
    void drawPart(String partName);
}
