package converter;

import app.network.request.HttpRequest;

/**
 * Parses a string into a Java object.
 *
 * @param <T> type to which response should be converted
 */
public interface ResponseParser<T> {

    /**
     * Converts the body for the given request into its expected type T.
     */
    public T parse(HttpRequest<T> request, String responseBody);

}
