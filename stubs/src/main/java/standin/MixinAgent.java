// Stand-in host's java agent: boots Mixin before main and applies the mixins as classes load.
package standin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.HashSet;
import java.util.Set;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    // Library and JDK packages: never mixin targets.
    private static final String[] SKIP = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
        "org/objectweb/asm/", "org/junit/", "junit/", "org/opentest4j/", "org/apiguardian/", "org/apache/maven/",
        "com/google/", "it/unimi/dsi/", "org/slf4j/", "net/jodah/", "com/electronwill/", "org/jetbrains/",
        "org/checkerframework/", "org/intellij/", "standin/"};

    /** Readable: packages of the mixin classes ("pkg."); code must not load these classes (Mixin refuses). */
    public static final Set<String> MIXIN_PACKAGES = new HashSet<>();

    private MixinAgent() {}

    /** args: comma-separated mixin config names, e.g. recipe_hunt.mixins.json. */
    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        for (String config : args == null ? new String[0] : args.split(",")) {
            if (!config.isBlank()) Mixins.addConfiguration(config.trim());
        }
        for (Config config : Mixins.getConfigs()) {
            String pkg = config.getConfig().getMixinPackage();
            MIXIN_PACKAGES.add(pkg.endsWith(".") ? pkg : pkg + ".");
        }
        // Without these phase changes nothing applies (and nothing says so).
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = MixinService.factory.createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || skipped(name)) return null;
                String dotted = name.replace('/', '.');
                try {
                    byte[] out = transformer.transformClassBytes(dotted, dotted, bytes);
                    return out == bytes ? null : out;
                } catch (Throwable t) {
                    // The JVM swallows a transformer's exception: make it visible.
                    System.err.println("[standin.MixinAgent] transforming " + dotted + " failed:");
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }

    private static boolean skipped(String name) {
        for (String prefix : SKIP) {
            if (name.startsWith(prefix)) return true;
        }
        return false;
    }
}
