// Stand-in host's java agent: boots Mixin before main and applies the mixins as classes load.
package standin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Stream;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    // JDK, Mixin, ASM, test and host packages: never mixin targets.
    private static final String[] SKIP = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
        "org/objectweb/", "org/junit/", "org/opentest4j/", "org/apache/maven/", "standin/"};
    /** Packages of the mixin classes: nothing may load these classes (Mixin refuses). */
    public static final Set<String> MIXIN_PACKAGES = new HashSet<>();

    /** args: comma-separated mixin config names, e.g. recipe_hunt.mixins.json. */
    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        if (args != null) for (String config : args.split(",")) Mixins.addConfiguration(config.trim());
        for (Config config : Mixins.getConfigs()) MIXIN_PACKAGES.add(config.getConfig().getMixinPackage());
        // Without these phase changes nothing applies (and nothing says so).
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = MixinService.factory.createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || Stream.of(SKIP).anyMatch(name::startsWith)) return null;
                String dotted = name.replace('/', '.');
                try {
                    byte[] out = transformer.transformClassBytes(dotted, dotted, bytes);
                    return out == bytes ? null : out;
                } catch (Throwable t) { // the JVM would swallow it
                    System.err.println("[standin.MixinAgent] transforming " + dotted + " failed:");
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }
}
