/*
 * Contract for transforming a response body before the UI callback, allowed to throw SQLException.
 */
package request;

import java.sql.SQLException;

public interface BackgroundSuccessListener<T> extends SuccessListener<T> {
    public T onSuccessBackground(T body, Boolean isRefresh) throws SQLException;
}
