/*
 * Checks that RecipeUnlockGate refuses recipe unlocks made from another mod's code unless the
 * allowed_mods config lists that mod. To get a real foreign caller, the test compiles a small
 * module named othermod at runtime, loads it in its own module layer, registers it in ModList, and
 * routes each m_7281_ call through that module's Caller.call. The two blocked calls must leave a
 * single log line, a direct call from the test succeeds, and once othermod is allowed the same
 * foreign call unlocks torch.
 */
package com.gmail.pieceyukkuri.recipe_hunt;

import static org.junit.jupiter.api.Assertions.*;

import com.gmail.pieceyukkuri.recipe_hunt.recipe.RecipeUnlockGate;
import java.lang.module.Configuration;
import java.lang.module.ModuleFinder;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.function.IntSupplier;
import javax.tools.ToolProvider;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.fml.ModList;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UnlockGateTest {
    @Test
    void unlocksByOtherModsAreBlockedUnlessAllowed(@TempDir Path dir) throws Exception {
        ServerPlayer p = TestGame.newPlayer();
        Method otherMod = otherModCaller(dir);
        Recipe<?> torch = TestGame.recipe("minecraft:torch"), bread = TestGame.recipe("minecraft:bread");
        // Both foreign calls return 0 and leave their recipe unknown, yet the block is logged only
        // once across the two calls.
        String log = TestGame.stderrOf(() -> {
            assertEquals(0, otherMod.invoke(null, (IntSupplier) () -> p.m_7281_(List.of(torch))));
            assertEquals(0, otherMod.invoke(null, (IntSupplier) () -> p.m_7281_(List.of(bread))));
        });
        assertFalse(p.m_8952_().m_12709_(torch) || p.m_8952_().m_12709_(bread));
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // exact number of occurrences, even when the message ends the log.
        assertEquals(1, log.split("Blocked recipe unlock by mod 'othermod'", -1).length - 1);
        // The same bread unlock made from the test's own code returns 1, so only the foreign
        // caller was refused.
        assertEquals(1, p.m_7281_(List.of(bread)));
        TestGame.config("allowed_mods=[\"othermod\"]");
        try {
            assertEquals(1, otherMod.invoke(null, (IntSupplier) () -> p.m_7281_(List.of(torch))));
        } finally {
            TestGame.config("allowed_mods=[]");
        }
        assertTrue(p.m_8952_().m_12709_(torch));
    }

    // other.Caller in the named module "othermod", which ModList maps to the mod "othermod".
    private static Method otherModCaller(Path dir) throws Exception {
        // Writes the module-info and Caller sources and compiles them with the system compiler;
        // -proc:none turns off annotation processing, and a return of 0 means success.
        Files.createDirectories(dir.resolve("src/other"));
        Path info = Files.writeString(dir.resolve("src/module-info.java"), "module othermod { exports other; }");
        Path caller = Files.writeString(dir.resolve("src/other/Caller.java"),
                "package other; public class Caller { public static int call(java.util.function.IntSupplier s) { return s.getAsInt(); } }");
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-proc:none", "-d", dir.resolve("out").toString(), info.toString(), caller.toString()));
        ModuleLayer boot = ModuleLayer.boot();
        // Resolves othermod on top of the boot layer and defines it with one loader whose parent
        // is this test's loader.
        Configuration conf = boot.configuration().resolve(ModuleFinder.of(dir.resolve("out")), ModuleFinder.of(), Set.of("othermod"));
        ClassLoader loader = boot.defineModulesWithOneLoader(conf, UnlockGateTest.class.getClassLoader()).findLoader("othermod");
        ModList.get().addMod("othermod", "othermod");
        // Sets the gate's private static moduleToModId field to null, discarding anything cached
        // before othermod was added to ModList.
        Field cache = RecipeUnlockGate.class.getDeclaredField("moduleToModId");
        cache.setAccessible(true);
        cache.set(null, null);
        // Loading Caller through the layer's loader puts its frames in module othermod, which is
        // what the gate sees as the caller.
        return Class.forName("other.Caller", true, loader).getMethod("call", IntSupplier.class);
    }

}
