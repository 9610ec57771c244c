package business;

/**
 * Filter over items: apply answers whether an item is accepted.
 */
public interface LocalDataBusiness<T> {
    boolean apply(T item);
}
