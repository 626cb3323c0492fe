package com.gmail.pieceyukkuri.recipe_hunt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.function.Executable;

import standin.GameHost;

/** The stand-in host started once for every test (its registries are static), in a fresh run folder. */
public final class TestGame {
    /**
     * One host for the whole JVM; players numbers the Tester names so each login is a new player.
     */
    private static GameHost host;
    private static int players;

    private TestGame() {}

    /**
     * Starts the host on the first call only; synchronized so parallel callers cannot start two.
     */
    public static synchronized GameHost host() {
        if (host == null) {
            Path run = Path.of("run");
            try (Stream<Path> files = Files.exists(run) ? Files.walk(run) : Stream.empty()) {
                // Reverse order deletes files before their folders, since a folder must be empty
                // to be deleted; failed deletes are ignored.
                files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
                host = GameHost.start(run).startServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (Exception e) {
                // Checked failures during start become unchecked, so callers need no throws
                // clause.
                throw new IllegalStateException(e);
            }
        }
        return host;
    }

    /** A player who has never played before; the integrated client plays as them. */
    public static ServerPlayer newPlayer() {
        // Names are unique only within one JVM run; the run folder is wiped at start, so no
        // earlier save knows them.
        return host().login("Tester" + (++players));
    }

    public static Item item(String id) {
        // Starts the host if needed so the item registry is filled before the lookup.
        host();
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    public static ItemStack stack(String id, int count) {
        return new ItemStack(item(id), count);
    }

    /** Sets config values ("key=value key=value") in the run folder's file, as a player editing it would, and loads it. */
    public static void config(String settings) {
        Path file = host().runDir.resolve("config/recipe_hunt-common.toml");
        try {
            String text = Files.readString(file);
            // Settings are split on single spaces, so no value may contain a space; an entry
            // without = throws.
            for (String setting : settings.split(" ")) {
                String[] kv = setting.split("=", 2);
                // Only lines of the form "key = ..." change, keeping their indent; an unknown key
                // changes nothing. The key is regex text and the value replacement text, so $ or \
                // in a value is not taken literally.
                text = text.replaceAll("(?m)^(\\s*)" + kv[0] + " = .*$", "$1" + kv[0] + " = " + kv[1]);
            }
            Files.writeString(file, text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        host.loadConfigs();
    }

    /** Runs a test with config values set, then puts the file back. */
    public static void withConfig(String settings, Runnable test) throws IOException {
        // Unlike config alone, this puts back the file's exact old text even when the test throws.
        Path file = host().runDir.resolve("config/recipe_hunt-common.toml");
        String old = Files.readString(file);
        config(settings);
        try {
            test.run();
        } finally {
            Files.writeString(file, old);
            host.loadConfigs();
        }
    }

    /** What the action logged (slf4j-simple writes to System.err). */
    public static String stderrOf(Executable action) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream err = System.err;
        // System.err is replaced for the whole JVM, so output from other threads during the action
        // is captured too.
        System.setErr(new PrintStream(out, true));
        try {
            action.execute();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        } finally {
            System.setErr(err);
        }
        return out.toString();
    }

    public static Recipe<?> recipe(String id) {
        // Throws NoSuchElementException when the lookup finds nothing for this id.
        return host().server.m_129894_().m_44043_(new ResourceLocation(id)).orElseThrow();
    }
}
