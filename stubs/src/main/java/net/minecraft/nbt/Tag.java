// Stand-in for Minecraft's NBT Tag: an NBT value with the game's type id.
package net.minecraft.nbt;

public interface Tag {
    /** Readable: the game's tag type id (1 byte, 3 int, 4 long, 8 string, 9 list, 10 compound). */
    byte getId();
    String m_7916_();
    /** Readable: a deep copy (immutable tags return themselves). */
    Tag copy();
}
