package com.cynovia.mgcommon.cleanframework.exception;

/**
 * Throw this if the server is not known.
 */
public class UnknownServerException extends NetworkException {

    /**
     * Carries the error code and body of the failed request.
     */
    public UnknownServerException(String message, int errorCode, String errorBody) {
        super(message, errorCode, errorBody);
    }

}
