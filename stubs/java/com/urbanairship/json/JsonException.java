// Stand-in for the Urban Airship SDK's JsonException: JSON that is missing or can't be parsed.
package com.urbanairship.json;

public class JsonException extends Exception {
    public JsonException(String message) {
        super(message);
    }

    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }
}
