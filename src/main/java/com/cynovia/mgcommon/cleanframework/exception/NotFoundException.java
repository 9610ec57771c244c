package com.cynovia.mgcommon.cleanframework.exception;

/**
 * Throw this if the item has not been found.
 */
public class NotFoundException extends NetworkException {

    /**
     * Carries the error code and body of the failed request.
     */
    public NotFoundException(String message, int errorCode, String errorBody) {
        super(message, errorCode, errorBody);
    }

}
