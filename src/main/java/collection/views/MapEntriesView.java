/*
 * Exposes a map's entries as a collection whose reads and removals all land on the backing map, so
 * size, emptiness and contents change as the map does. contains and remove go through the map's
 * own entry set, while removeAll and retainAll use AbstractCollection, which walks iterator() and
 * removes through the entry-set iterator, so those removals also reach the map.
 */
package collection.views;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;



/**
 * A live view of the map's entries: reads and removals go straight to the backing map.
 * Adding is not supported.
 */
public final class MapEntriesView<K, V> extends java.util.AbstractCollection<Map.Entry<K, V>> {
    private final Map<K, V> backing;

    public MapEntriesView(Map<K, V> backing) {
        super();
        this.backing = backing;
    }

    // region java.util.Collection implementation
    @Override
    public final boolean add(Map.Entry<K, V> element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection<? extends Map.Entry<K, V>> elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object element) {
        // Anything that is not an entry returns false without consulting the map.
        if (!(element instanceof Map.Entry)) return false;
        return backing.entrySet().contains(element);
    }

    @Override
    public final boolean containsAll(Collection<? extends Object> elements) {
        // Unlike contains, this passes the elements straight through with no entry type check.
        return backing.entrySet().containsAll(elements);
    }

    @Override
    public final boolean remove(Object element) {
        if (!(element instanceof Map.Entry)) return false;
        return backing.entrySet().remove(element);
    }

    @Override
    public final boolean removeAll(Collection<? extends Object> elements) {
        return super.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Collection<? extends Object> elements) {
        return super.retainAll((Collection)elements);
    }

    @Override
    public final void clear() {
        backing.clear();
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
    public final Iterator<Map.Entry<K, V>> iterator() {
        return backing.entrySet().iterator();
    }
}
