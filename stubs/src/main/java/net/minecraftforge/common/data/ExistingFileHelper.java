// Stand-in for Forge's ExistingFileHelper: checks that files the generated data refers to exist on the class path.
package net.minecraftforge.common.data;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    /** Readable: assets/<ns>/<folder>/<path><suffix> is on the class path. */
    public boolean exists(ResourceLocation loc, String folder, String suffix) {
        return getClass().getClassLoader().getResource("assets/" + loc.m_135827_() + "/" + folder + "/" + loc.m_135815_() + suffix) != null;
    }
}
