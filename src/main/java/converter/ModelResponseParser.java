/*
 * Hands the body to the shared ModelParser, typed by the request's generic type if present, else
 * its response type.
 */
package converter;

import app.network.request.HttpRequest;
import parser.ModelParser;

public final class ModelResponseParser<T> implements ResponseParser<T> {

    @SuppressWarnings("unchecked")
    @Override public final T parse(HttpRequest<T> request, String response) {
        return ModelParser.getInstance().parse(response, request.hasGenericType() ? request.getGenericType() : request.getResponseType());
    }
}
