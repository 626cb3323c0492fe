// Stand-in for Minecraft's block state Property.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Collection<T> values;

    protected Property(String name, Collection<T> values) { this.name = name; this.values = values; }
    public String getName() { return name; }
    public Collection<T> getPossibleValues() { return values; }
}
