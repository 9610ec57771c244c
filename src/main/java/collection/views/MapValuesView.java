package collection.views;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.builders.MapBuilder;

/**
 * A live view of the MapBuilder's values. Removals and clear change the map itself.
 */
public final class MapValuesView<V> extends kotlin.collections.a_2<V> {
    private final MapBuilder<?, V> backing;

    public MapValuesView(MapBuilder<?, V> backing) {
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
        // Checks mutability first, so a read-only builder fails even when nothing matches.
        backing.checkIsMutable$kotlin_stdlib();
        return super.removeAll((Collection)elements);
    }

    @Override
    public final boolean retainAll(Collection<? extends Object> elements) {
        backing.checkIsMutable$kotlin_stdlib();
        return super.retainAll((Collection)elements);
    }

    @Override
    public final boolean add(V element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        // Clearing the values empties the whole map, keys included.
        backing.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return backing.containsValue(element);
    }
    // endregion

    @Override
    public final int a() {
        // Reports the backing map's entry count.
        return backing.size();
    }

    @Override
    public final boolean isEmpty() {
        return backing.isEmpty();
    }

    @Override
    public final Iterator<V> iterator() {
        return backing.valuesIterator$kotlin_stdlib();
    }

    @Override
    public final boolean remove(Object element) {
        return backing.removeValue$kotlin_stdlib((V) element);
    }
}
