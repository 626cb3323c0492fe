// Stand-in for Minecraft's ListTag: a list of tags.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    /** Readable: the type id of the elements (0 when empty). */
    public byte elementType() { return isEmpty() ? 0 : get(0).getId(); }
    public byte getId() { return 9; }
    public String m_7916_() { return toString(); }
    public ListTag copy() {
        ListTag copy = new ListTag();
        forEach(t -> copy.add(t.copy()));
        return copy;
    }
}
