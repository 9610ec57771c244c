/*
 * Exposes a map's values as a collection backed by that map: membership uses containsValue,
 * iteration and remove go through values(), and size, isEmpty and clear act on the map. removeAll
 * and retainAll, inherited from AbstractCollection, remove through the values iterator, so each
 * dropped value takes its mapping with it.
 */
package collection.views;

import java.util.Collection;
import java.util.Iterator;

import java.util.Map;

/**
 * A live view of the map's values. Removals and clear change the map itself.
 */
public final class MapValuesView<V> extends java.util.AbstractCollection<V> {
    private final Map<?, V> backing;

    public MapValuesView(Map<?, V> backing) {
        super();
        this.backing = backing;
    }

    // region java.util.Collection implementation
    @Override
    public final boolean addAll(Collection<? extends V> elements) {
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
    public final boolean add(V element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        backing.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return backing.containsValue(element);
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
    public final Iterator<V> iterator() {
        return backing.values().iterator();
    }

    @Override
    public final boolean remove(Object element) {
        // Values can repeat, and this drops a single mapping that holds the value, e.g. remove(1)
        // on {a=1, b=1} leaves one entry.
        return backing.values().remove(element);
    }
}
