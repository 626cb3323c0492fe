// Stand-in for Minecraft's CompoundTag: a map from names to tags.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Set;

public class CompoundTag implements Tag {
    private final HashMap<String, Tag> tags = new HashMap<>();
    public Tag m_128365_(String key, Tag value) { return tags.put(key, value); }
    public void m_128359_(String key, String value) { m_128365_(key, StringTag.m_129297_(value)); }
    public void m_128379_(String key, boolean value) { m_128365_(key, new NumericTag(NumericTag.BYTE, (byte) (value ? 1 : 0))); }
    public void m_128405_(String key, int value) { m_128365_(key, new NumericTag(NumericTag.INT, value)); }
    public void m_128356_(String key, long value) { m_128365_(key, new NumericTag(NumericTag.LONG, value)); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public Tag get(String key) { return tags.get(key); }
    // Getters give 0 / "" / a new empty tag (not stored) when the key is absent or of another type, as the game does.
    private Number number(String key) { return tags.get(key) instanceof NumericTag n ? n.value() : 0; }
    public boolean m_128471_(String key) { return number(key).byteValue() != 0; }
    public int m_128451_(String key) { return number(key).intValue(); }
    public long m_128454_(String key) { return number(key).longValue(); }
    public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.value() : ""; }
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag m_128437_(String key, int elementType) {
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.elementType() == elementType) ? l : new ListTag();
    }
    /** Readable: the live key set. */
    public Set<String> getAllKeys() { return tags.keySet(); }
    public byte getId() { return 10; }
    /**
     * The text here is Java's own map formatting of each entry, not the SNBT text the game's
     * getAsString gives.
     */
    public String m_7916_() { return tags.toString(); }
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.copy()));
        return copy;
    }
    public boolean equals(Object o) { return o instanceof CompoundTag c && tags.equals(c.tags); }
    public int hashCode() { return tags.hashCode(); }
}
