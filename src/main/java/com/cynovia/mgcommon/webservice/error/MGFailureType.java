/*
 * Enumerates the failure categories a caller can report, including a missing token and an expired
 * token.
 */
package com.cynovia.mgcommon.webservice.error;

public enum MGFailureType {

    HTTP_ERROR, DATABASE_ERROR, OTHER_ERROR, ROBBINS_ERROR,
    NO_TOKEN, TOKEN_EXPIRED

}
