/*
 * Returns the body string unchanged through an unchecked cast to T, so T must be String.
 */
package converter;

import app.network.request.HttpRequest;

public final class StringResponseParser<T> implements ResponseParser<T> {

    @SuppressWarnings("unchecked") @Override public final T parse(HttpRequest<T> request, String response) {
        return (T) response;
    }
}
