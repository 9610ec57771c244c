/*
 * Holds a URL, a retry-on-timeout flag and an optional type as an immutable value, and converts it
 * to and from a JSON map keyed "url", "retry_on_timeout" and "type". fromJsonValue rejects input
 * without a url string and defaults the retry flag to true. equals and hashCode both use all three
 * fields, so parsed actions can be compared or used as map keys.
 */
package app.actions;

import android.net.Uri;

import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonValue;

import com.urbanairship.json.JsonSerializable;

public final class OpenUrlAction implements JsonSerializable {

    private final Uri url;
    private final boolean retryOnTimeout;
    private final String type;
    public OpenUrlAction(Uri url, boolean retryOnTimeout, String type) {
        this.url = url;
        this.retryOnTimeout = retryOnTimeout;
        this.type = type;
    }

    public static OpenUrlAction fromJsonValue(JsonValue configValue) throws JsonException {
        // A missing or non-string url comes back as null here and is rejected below, while a
        // missing type simply stays null.
        String url_ = configValue.optMap().opt("url").getString();
        if (url_ == null) {
            throw new JsonException("Missing URL");
        }

        String type = configValue.optMap().opt("type").getString();
        Uri url = Uri.parse(url_);

        // An absent or non-boolean retry_on_timeout value falls back to true.
        boolean retry = configValue.optMap().opt("retry_on_timeout").getBoolean(true);

        return new OpenUrlAction(url, retry,type);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Requires the exact same class rather than an instanceof match.
        if (o == null || OpenUrlAction.class != o.getClass()) {
            return false;
        }

        OpenUrlAction urlAction = (OpenUrlAction) o;

        if (retryOnTimeout != urlAction.retryOnTimeout) {
            return false;
        }

        if (!url.equals(urlAction.url)) {
            return false;
        }

        // Two null types count as equal, and a null type never equals a non-null one.
        return type != null ? type.equals(urlAction.type) : urlAction.type == null;
    }

    @Override
    public final int hashCode() {
        int result = url.hashCode();
        // Each step multiplies by 31 before adding the next field, so false contributes 0 and true
        // contributes 1.
        result = 31 * result + (retryOnTimeout ? 1 : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public final JsonValue toJsonValue() {
        com.urbanairship.json.JsonMap.Builder builder = com.urbanairship.json.JsonMap.newBuilder();
        builder.put("url", url.toString());
        builder.put("retry_on_timeout", retryOnTimeout);
        builder.put("type", type);
        return JsonValue.wrapOpt(builder.build());
    }

    public final boolean getRetryOnTimeout() {
        return retryOnTimeout;
    }

    public final String getType() {
        return type;
    }

    public final Uri getUrl() {
        return url;
    }
}
