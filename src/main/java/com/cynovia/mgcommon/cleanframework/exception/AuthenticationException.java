/*
 * A NetworkException subtype that passes message, error code and error body unchanged to its
 * parent.
 */
package com.cynovia.mgcommon.cleanframework.exception;

public class AuthenticationException extends NetworkException {

    public AuthenticationException(final String message, int errorCode, String errorBody) {
        super(message, errorCode, errorBody);
    }

}
