package com.cynovia.mgcommon.cleanframework.network;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import okhttp3.Headers;
import okhttp3.ResponseBody;

/**
 * This class wraps an ok http response and makes easy to translate from json to a given
 * model. This method grants access to the raw response of the content.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
@Instrumented
public class Response<T> {

    /**
     * The response to manage and be translate.
     */
    private okhttp3.Response rawResponse;
    /**
     * The type to be parsed.
     */
    private Type type;
    /**
     * The json parser.
     */
    private Gson jsonParser;

    /**
     * Constructor of the response.
     *
     * @param rawResponse the raw response to wrap.
     * @param type        the type to wrap.
     * @param jsonParser  the json parser.
     */
    public Response(okhttp3.Response rawResponse, Type type, Gson jsonParser) {
        // Holds the unread response; its body can be read only once, so only one of asContent,
        // asContentList or body().string() can succeed.
        this.rawResponse = rawResponse;
        this.type = type;
        this.jsonParser = jsonParser;
    }

    /**
     * Obtain the wrapped model and convert the json to a bound object using the wrapped type.
     *
     * @param clazz the class of the item we want to obtain.
     * @param <P>   the type of the item we want to obtain.
     * @return the bound instance of the model.
     * @throws JsonSyntaxException if there is an issue parsing the object.
     * @throws IOException         if there is a connection error.
     */
    public <P> P asContent(Class<P> clazz) throws JsonSyntaxException, IOException {
        // Parses with clazz, not the stored type. Because TypeToken<T> is built from a type
        // variable, that type holds only the variable T, not a concrete class.
        String json = body().string();
        return (P) (!(jsonParser instanceof Gson) ? jsonParser.fromJson(json, clazz) : GsonInstrumentation.fromJson(jsonParser, json, clazz));
    }

    /**
     * Obtain a list of items out of the internal json.
     *
     * @param clazz the array class to use to translate.
     * @param <P>   the type of the item we want to obtain.
     * @return the list of items.
     * @throws JsonSyntaxException if there is an issue parsing the object.
     * @throws IOException         if there is a connection error.
     */
    public <P> List asContentList(Class<P> clazz) throws JsonSyntaxException, IOException {
        // clazz must be an array class, for example Item[].class, or the cast to Object[] fails.
        String json = body().string();
        return toList((Object[]) (!(jsonParser instanceof Gson) ? jsonParser.fromJson(json, clazz) : GsonInstrumentation.fromJson(jsonParser, json, clazz)));
    }

    /**
     * Convert an array to list.
     *
     * @param items the items to convert.
     * @param <P>   the kind of item to return.
     * @return a list of items.
     */
    @SuppressWarnings("all")
    private <P> List toList(P[] items) throws JsonSyntaxException, IOException {
        // The list is backed by the parsed array and has a fixed size, so adding or removing
        // elements throws.
        return Arrays.asList(items);
    }

    //region ### Proxy ###

    /**
     * Obtain the internal raw body. For bytes. For files. For content in the RAW format.
     *
     * @return the raw body to obtain the data.
     */
    public ResponseBody body() {
        // May be null for responses that carry no body.
        return rawResponse.body();
    }

    /**
     * Obtain the response code.
     *
     * @return the response code.
     */
    public int code() {
        return rawResponse.code();
    }

    /**
     * Obtain the headers of the response.
     *
     * @return the response headers.
     */
    public Headers headers() {
        return rawResponse.headers();
    }

    /**
     * Returns true if the code is in [200..300), which means the request was
     * successfully received, understood, and accepted.
     *
     * @return true if the code is in [200..300).
     */
    public boolean isSuccessful() {
        return rawResponse.isSuccessful();
    }

    /**
     * Obtain the message returned.
     *
     * @return the message to show.
     */
    public String message() {
        return rawResponse.message();
    }

    /**
     * Obtain the original response that was the origin of this wrapper.
     *
     * @return an instance of the original response.
     */
    public okhttp3.Response raw() {
        return rawResponse;
    }
    //endregion
}
