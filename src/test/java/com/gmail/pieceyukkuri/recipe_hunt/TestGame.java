package com.gmail.pieceyukkuri.recipe_hunt;

import java.io.IOException;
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

import standin.GameHost;

/** The stand-in host started once for every test (its registries are static), in a fresh run folder. */
public final class TestGame {
    private static GameHost host;
    private static int players;

    private TestGame() {}

    public static synchronized GameHost host() {
        if (host == null) {
            Path run = Path.of("run");
            try (Stream<Path> files = Files.exists(run) ? Files.walk(run) : Stream.empty()) {
                files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
                host = GameHost.start(run).startServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return host;
    }

    /** A player who has never played before; the integrated client plays as them. */
    public static ServerPlayer newPlayer() {
        return host().login("Tester" + (++players));
    }

    public static Item item(String id) {
        host();
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    public static ItemStack stack(String id, int count) {
        return new ItemStack(item(id), count);
    }

    public static Recipe<?> recipe(String id) {
        return host().server.m_129894_().m_44043_(new ResourceLocation(id)).orElseThrow();
    }
}
