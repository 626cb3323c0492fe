// Stand-in for Minecraft's FeatureFlagRegistry: the known feature flags (m_247355_ is allFlags).
package net.minecraft.world.flag;

public record FeatureFlagRegistry(FeatureFlagSet m_247355_) {}
