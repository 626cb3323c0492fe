// Stand-in for Minecraft's CubeDeformation: growth of a cube.
package net.minecraft.client.model.geom.builders;

public record CubeDeformation(float grow) {}
