package com.telnono.motoristphoenix.datasource.dynamo.exception;

/**
 * Exception thrown when the configurations are null
 *
 */
public class NullConfigException extends RuntimeException {

}
