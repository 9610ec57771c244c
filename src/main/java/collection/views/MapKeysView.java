/*
 * Exposes a map's keys as a collection backed by that map: membership uses containsKey, iteration
 * and remove go through keySet, and size, isEmpty and clear act on the map directly. removeAll and
 * retainAll come from AbstractCollection and remove through the keySet iterator, so each dropped
 * key also drops its mapping.
 */
package collection.views;

import java.util.Collection;
import java.util.Iterator;

import java.util.Map;

/**
 * A live view of the map's keys. Removals and clear change the map itself.
 */
public final class MapKeysView<E> extends java.util.AbstractCollection<E> {
    private final Map<E, ?> backing;

    public MapKeysView(Map<E, ?> backing) {
        super();
        this.backing = backing;
    }

    // region java.util.Collection implementation
    @Override
    public final boolean addAll(Collection<? extends E> elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection<? extends Object> elements) {
        return super.removeAll((Collection)elements);
    }

    @Override
    public final boolean retainAll(Collection<? extends Object> elements) {
        return super.retainAll((Collection)elements);
    }

    @Override
    public final boolean add(E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        backing.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return backing.containsKey(element);
    }
    // endregion

    @Override
    public final int size() {
        return backing.size();
    }

    @Override
    public final boolean isEmpty() {
        return backing.isEmpty();
    }

    @Override
    public final Iterator<E> iterator() {
        return backing.keySet().iterator();
    }

    @Override
    public final boolean remove(Object element) {
                // Removing a key removes its whole mapping, e.g. remove("a") on {a=1, b=2} leaves
                // {b=2}.
                return backing.keySet().remove(element);
    }
}
