// Stand-in for Forge SPI's IModFile: the jar of a mod file.
package net.minecraftforge.forgespi.locating;

import cpw.mods.jarhandling.SecureJar;

public interface IModFile {
    SecureJar getSecureJar();
}
