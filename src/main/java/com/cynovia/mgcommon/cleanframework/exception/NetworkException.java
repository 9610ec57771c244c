/*
 * An IOException that carries an HTTP status code and error body along with its message.
 * fromResponse builds one from an unsuccessful Retrofit response, and subclasses reuse the
 * three-argument constructor.
 */
package com.cynovia.mgcommon.cleanframework.exception;

import java.io.IOException;

public class NetworkException extends IOException {

    private String mErrorBody;
    private int mErrorCode;

    /**
     * Leaves the error code at 0 and the body null, as the cause-taking constructor also does.
     */
    public NetworkException(final String message) {
        super(message);
    }

    public NetworkException(String message, int errorCode, String errorBody) {
        super(message);
        mErrorCode = errorCode;
        mErrorBody = errorBody;
    }

    public NetworkException(final String message, final Exception exception) {
        super(message, exception);
    }

    /**
     * The failure of an unsuccessful HTTP answer: its message, code and error body (null when the
     * body cannot be read).
     */
    public static NetworkException fromResponse(final retrofit2.Response<?> response) {
        String errorBody = null;
        try {
            // string() consumes the error body, so it is read once here, and a read failure leaves
            // it null instead of failing the conversion. For example, code 404 with message Not
            // Found gives "HTTP 404 Not Found".
            if (response.errorBody() != null) {
                errorBody = response.errorBody().string();
            }
        } catch (IOException e) {
            errorBody = null;
        }
        return new NetworkException("HTTP " + response.code() + " " + response.message(), response.code(), errorBody);
    }

    public String getErrorBody() {
        return mErrorBody;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
