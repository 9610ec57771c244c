/*
 * Declares an empty generic class with no fields or methods.
 */
package converter;

public final class ResultHolder<T> {
}
