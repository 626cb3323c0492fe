// Stand-in for Minecraft's FeatureFlagSet: a set of feature flag ids.
package net.minecraft.world.flag;

import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public record FeatureFlagSet(Set<ResourceLocation> flags) {}
