// Stand-in for Minecraft's numeric tags (ByteTag, IntTag, LongTag): one readable record of type id and value.
package net.minecraft.nbt;

public record NumericTag(byte type, Number value) implements Tag {
    public static final byte BYTE = 1, INT = 3, LONG = 4;

    @Override
    public byte getId() { return type; }

    @Override
    public String m_7916_() { return value + (type == BYTE ? "b" : type == LONG ? "L" : ""); }

    @Override
    public Tag copy() { return this; }

    @Override
    public String toString() { return m_7916_(); }
}
