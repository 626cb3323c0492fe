// Stand-in for Minecraft's GossipContainer: gossip values per player.
package net.minecraft.world.entity.ai.gossip;

import java.util.*;
import java.util.function.*;

/**
 * Nothing here makes gossip decay over time, as the game's decay does.
 */
public class GossipContainer {
    private final Map<UUID, Map<GossipType, Integer>> gossips = new HashMap<>();

    public int m_26195_(UUID target, Predicate<GossipType> types) {
        int sum = 0;
        for (var e : gossips.getOrDefault(target, Map.of()).entrySet()) if (types.test(e.getKey())) sum += e.getValue() * e.getKey().weight;
        return sum;
    }

    public void add(UUID target, GossipType type, int value) {
        gossips.computeIfAbsent(target, k -> new EnumMap<>(GossipType.class)).merge(type, Math.min(value, type.max), (a, b) -> Math.min(a + b, type.max));
    }
}
