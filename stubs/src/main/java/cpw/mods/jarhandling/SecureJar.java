// Stand-in for ModLauncher's SecureJar: only the module name.
package cpw.mods.jarhandling;

public interface SecureJar {
    String name();
}
