// Stand-in for Minecraft's numeric tags (ByteTag, IntTag, LongTag): one readable record of type id and value.
package net.minecraft.nbt;

public record NumericTag(byte type, Number value) implements Tag {
    public static final byte BYTE = 1, INT = 3, LONG = 4;
    public byte getId() { return type; }
    public String m_7916_() { return value.toString(); }
    public Tag copy() { return this; }
}
