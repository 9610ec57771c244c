package collection.views;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.builders.MapBuilder;

/**
 * A live view of the MapBuilder's keys. Removals and clear change the map itself.
 */
public final class MapKeysView<E> extends kotlin.collections.c_2<E> {
    private final MapBuilder<E, ?> backing;

    public MapKeysView(MapBuilder<E, ?> backing) {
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
    public final boolean add(E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        // Clearing the keys empties the whole map.
        backing.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return backing.containsKey(element);
    }
    // endregion

    @Override
    public final int getSize() {
        return backing.size();
    }

    @Override
    public final boolean isEmpty() {
        return backing.isEmpty();
    }

    @Override
    public final Iterator<E> iterator() {
        return backing.keysIterator$kotlin_stdlib();
    }

    @Override
    public final boolean remove(Object element) {
        // A non-negative result from removeKey counts as a removal.
        return backing.removeKey$kotlin_stdlib((E) element) >= 0;
    }
}
