// Stand-in for Minecraft's MultiBufferSource: a buffer per render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.*;
import net.minecraft.resources.ResourceLocation;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    // Readable: records the parts drawn, with their texture and pose
    final class Recording implements MultiBufferSource {
        public record Drawn(ResourceLocation texture, String part, net.minecraft.client.model.geom.PartPose pose) {}

        public final List<Drawn> drawn = new ArrayList<>();

        @Override public VertexConsumer m_6299_(RenderType type) { return (part, pose) -> drawn.add(new Drawn(type.texture(), part, pose)); }
    }
}
