// Stand-in for Minecraft's NonNullList: a list that refuses nulls, growable or fixed-size with a default.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;
    private final E defaultValue;

    protected NonNullList(List<E> list, E defaultValue) { this.list = list; this.defaultValue = defaultValue; }

    /** create: empty and growable */
    public static <E> NonNullList<E> m_122779_() { return new NonNullList<>(new ArrayList<>(), null); }

    /** withSize: size copies of defaultValue, fixed size */
    public static <E> NonNullList<E> m_122780_(int size, E defaultValue) {
        E[] values = (E[]) new Object[size];
        Arrays.fill(values, Objects.requireNonNull(defaultValue));
        return new NonNullList<>(Arrays.asList(values), defaultValue);
    }

    public E get(int index) { return list.get(index); }
    public E set(int index, E value) { return list.set(index, Objects.requireNonNull(value)); }
    public void add(int index, E value) { list.add(index, Objects.requireNonNull(value)); }
    public int size() { return list.size(); }

    /** A fixed-size list is reset to its default; a growable one is emptied. */
    public void clear() {
        if (defaultValue == null) list.clear();
        else Collections.fill(list, defaultValue);
    }
}
