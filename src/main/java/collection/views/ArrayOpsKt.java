/*
 * Array helpers: one allocates an all-null array of a non-negative capacity, the other nulls the
 * half-open range fromIndex to toIndex.
 */
package collection.views;

public final class ArrayOpsKt {
    public static final <E> E[] arrayOfNulls(int capacity) {
        if (!(capacity >= 0)) { throw new IllegalArgumentException("capacity must be non-negative.".toString());
}
return (E[]) new Object[capacity]; }

    public static final <E> void fillNulls(E[] array, int fromIndex, int toIndex) {
        while (fromIndex < toIndex) array[fromIndex++] = null;
    }
}
