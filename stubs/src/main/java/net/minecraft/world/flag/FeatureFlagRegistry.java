// Stand-in for Minecraft's FeatureFlagRegistry: the known feature flags.
package net.minecraft.world.flag;

import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public final class FeatureFlagRegistry {
    private final FeatureFlagSet all;

    FeatureFlagRegistry(Set<ResourceLocation> flags) {
        this.all = new FeatureFlagSet(Set.copyOf(flags));
    }

    /** allFlags */
    public FeatureFlagSet m_247355_() { return all; }
}
