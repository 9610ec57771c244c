/*
 * Three ways a request body can be encoded: JSON, URL-encoded form, or multipart.
 */
package com.cynovia.mgcommon.webservice;

public enum HttpBodyContentType {
    APPLICATION_JSON,
    X_WWW_FORM_URLENCODED,
    MULTIPART_FORMDATA
}
