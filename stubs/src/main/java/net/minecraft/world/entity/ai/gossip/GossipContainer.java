// Stand-in for Minecraft's GossipContainer: gossip values per player, reputation = sum of value * weight.
package net.minecraft.world.entity.ai.gossip;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class GossipContainer {
    private final Map<UUID, Map<GossipType, Integer>> gossips = new HashMap<>();

    /** getReputation: weighted sum over the gossip types that pass the filter. */
    public int m_26195_(UUID target, Predicate<GossipType> types) {
        int sum = 0;
        for (Map.Entry<GossipType, Integer> e : gossips.getOrDefault(target, Map.of()).entrySet()) {
            if (types.test(e.getKey())) sum += e.getValue() * e.getKey().weight;
        }
        return sum;
    }

    /** Adds gossip about target, capped at the type's max. */
    public void add(UUID target, GossipType type, int value) {
        gossips.computeIfAbsent(target, k -> new EnumMap<>(GossipType.class))
                .merge(type, Math.min(value, type.max), (a, b) -> Math.min(a + b, type.max));
    }
}
