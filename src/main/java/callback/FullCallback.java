/*
 * Joins the refresh and data listener contracts for the same value type.
 */
package callback;

public interface FullCallback<T>
    extends RefreshListener<T>, DataListener<T>
{
}
