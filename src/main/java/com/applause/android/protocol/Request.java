package com.applause.android.protocol;

/**
 * A request body sent to the kit's server.
 */
public interface Request {

    String toJson();
}
