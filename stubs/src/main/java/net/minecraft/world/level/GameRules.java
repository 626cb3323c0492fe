// Stand-in for Minecraft's GameRules: only boolean rules (false until set), the one Recipe Hunt uses.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.server.*;

/**
 * Setting a value ignores the server and runs no change callback, unlike the game.
 */
public class GameRules {
    public static final Key<BooleanValue> f_46151_ = new Key<>(); // doLimitedCrafting
    private final Map<Key<?>, Value<?>> rules = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T m_46170_(Key<T> key) { return (T) rules.computeIfAbsent(key, k -> new BooleanValue()); }
    public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).m_46223_(); }

    public static final class Key<T extends Value<T>> {}

    public abstract static class Value<T extends Value<T>> {}

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        public boolean m_46223_() { return value; }
        public void m_46246_(boolean value, MinecraftServer server) { this.value = value; }
    }
}
