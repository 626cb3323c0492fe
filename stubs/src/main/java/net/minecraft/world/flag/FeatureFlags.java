// Stand-in for Minecraft's FeatureFlags: the game's flag registry (only the vanilla flag).
package net.minecraft.world.flag;

import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public final class FeatureFlags {
    /** REGISTRY */
    public static final FeatureFlagRegistry f_244280_ = new FeatureFlagRegistry(new FeatureFlagSet(Set.of(new ResourceLocation("vanilla"))));
}
