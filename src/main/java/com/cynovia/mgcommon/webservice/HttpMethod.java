/*
 * The eight HTTP request methods as constants for web service calls.
 */
package com.cynovia.mgcommon.webservice;

public enum HttpMethod {
    GET, POST, PUT, DELETE, HEAD, OPTIONS, TRACE, PATCH
}
