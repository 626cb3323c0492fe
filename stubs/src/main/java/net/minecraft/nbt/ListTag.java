// Stand-in for Minecraft's ListTag: a list of tags that all have the same type.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> tags = new ArrayList<>();

    /** Readable: the type id of the elements (0 when empty). */
    public byte elementType() {
        return tags.isEmpty() ? 0 : tags.get(0).getId();
    }

    private void checkType(Tag tag) {
        if (!tags.isEmpty() && tag.getId() != elementType()) {
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.getId() + " to list of " + elementType());
        }
    }

    @Override
    public Tag get(int index) { return tags.get(index); }

    @Override
    public Tag set(int index, Tag tag) {
        if (tags.size() > 1) checkType(tag);
        return tags.set(index, tag);
    }

    @Override
    public void add(int index, Tag tag) {
        checkType(tag);
        tags.add(index, tag);
    }

    @Override
    public Tag remove(int index) { return tags.remove(index); }

    @Override
    public int size() { return tags.size(); }

    @Override
    public byte getId() { return 9; }

    @Override
    public String m_7916_() {
        return tags.stream().map(Object::toString).collect(Collectors.joining(",", "[", "]"));
    }

    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        tags.forEach(t -> copy.tags.add(t.copy()));
        return copy;
    }

    @Override
    public String toString() { return m_7916_(); }
}
