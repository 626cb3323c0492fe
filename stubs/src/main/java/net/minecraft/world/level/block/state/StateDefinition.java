// Stand-in for Minecraft's StateDefinition: a state per combination of values.
package net.minecraft.world.level.block.state;

import com.google.common.collect.*;
import java.util.*;
import net.minecraft.world.level.block.state.properties.*;

public class StateDefinition<O, S extends StateHolder<O, S>> {
    private final ImmutableList<S> states;

    private StateDefinition(O owner, Collection<Property<?>> properties, Factory<O, S> factory) {
        List<Map<Property<?>, Comparable<?>>> combos = List.of(Map.of());
        for (Property<?> p : properties) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (var combo : combos) for (Comparable<?> v : p.getPossibleValues()) { var m = new HashMap<>(combo); m.put(p, v); next.add(m); }
            combos = next;
        }
        Map<Map<Property<?>, Comparable<?>>, S> table = new LinkedHashMap<>();
        for (var combo : combos) table.put(combo, factory.create(owner, combo));
        table.values().forEach(s -> s.table = table);
        states = ImmutableList.copyOf(table.values());
    }

    public S m_61090_() { return states.get(0); }
    public ImmutableList<S> m_61056_() { return states; }

    public interface Factory<O, S> {
        S create(O owner, Map<Property<?>, Comparable<?>> values);
    }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final Map<String, Property<?>> properties = new TreeMap<>();

        public Builder(O owner) { this.owner = owner; }
        /**
         * A second property with the same name replaces the first, while Minecraft rejects it;
         * names and value counts go unchecked.
         */
        public Builder<O, S> m_61104_(Property<?>... added) { for (Property<?> p : added) properties.put(p.getName(), p); return this; }
        public StateDefinition<O, S> create(Factory<O, S> factory) { return new StateDefinition<>(owner, properties.values(), factory); }
    }
}
