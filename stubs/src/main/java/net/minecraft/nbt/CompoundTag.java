// Stand-in for Minecraft's CompoundTag: a map from names to tags.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;
import javax.annotation.Nullable;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new HashMap<>();

    @Nullable
    public Tag m_128365_(String key, Tag value) {
        return tags.put(key, Objects.requireNonNull(value, "Null tag for " + key));
    }

    public void m_128359_(String key, String value) { m_128365_(key, StringTag.m_129297_(value)); }

    public void m_128379_(String key, boolean value) { m_128365_(key, new NumericTag(NumericTag.BYTE, (byte) (value ? 1 : 0))); }

    public void m_128405_(String key, int value) { m_128365_(key, new NumericTag(NumericTag.INT, value)); }

    public void m_128356_(String key, long value) { m_128365_(key, new NumericTag(NumericTag.LONG, value)); }

    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public Tag get(String key) { return tags.get(key); }

    /** The numeric value under key, 0 when absent or not a number (as the game reads it). */
    private Number number(String key) {
        return tags.get(key) instanceof NumericTag n ? n.value() : 0;
    }

    public boolean m_128471_(String key) { return number(key).byteValue() != 0; }

    public int m_128451_(String key) { return number(key).intValue(); }

    public long m_128454_(String key) { return number(key).longValue(); }

    public String m_128461_(String key) {
        return tags.get(key) instanceof StringTag s ? s.value() : "";
    }

    /** The child compound; a new empty one (not stored) when absent. */
    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /** The list under key if its elements have elementType; a new empty one (not stored) otherwise. */
    public ListTag m_128437_(String key, int elementType) {
        if (tags.get(key) instanceof ListTag l && (l.isEmpty() || l.elementType() == elementType)) return l;
        return new ListTag();
    }

    /** Readable: the live key set. */
    public Set<String> getAllKeys() { return tags.keySet(); }

    @Override
    public byte getId() { return 10; }

    @Override
    public String m_7916_() {
        return new TreeMap<>(tags).entrySet().stream().map(e -> e.getKey() + ":" + e.getValue())
                .collect(Collectors.joining(",", "{", "}"));
    }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.copy()));
        return copy;
    }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag c && tags.equals(c.tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }

    @Override
    public String toString() { return m_7916_(); }
}
