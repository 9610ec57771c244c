/*
 * A NetworkException subtype forwarding message, error code and error body to its parent.
 */
package com.cynovia.mgcommon.cleanframework.exception;

public class ServerException extends NetworkException {

    public ServerException(String message, int errorCode, String errorBody) {
        super(message, errorCode, errorBody);
    }

}
