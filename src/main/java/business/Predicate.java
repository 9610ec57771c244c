package business;

/**
 * Filter over items: apply answers whether an item is accepted.
 */
public interface Predicate<T> {
    boolean apply(T item);
}
