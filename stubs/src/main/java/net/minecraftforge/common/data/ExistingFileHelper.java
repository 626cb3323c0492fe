// Stand-in for Forge's ExistingFileHelper: checks that files the generated data refers to exist on the class path.
package net.minecraftforge.common.data;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    /** Readable: assets/<ns>/<folder>/<path><suffix> is on the class path (e.g. folder "textures", suffix ".png"). */
    public boolean exists(ResourceLocation loc, String folder, String suffix) {
        String path = "assets/" + loc.m_135827_() + "/" + folder + "/" + loc.m_135815_() + suffix;
        return ExistingFileHelper.class.getClassLoader().getResource(path) != null;
    }
}
