/*
 * Chooses the data sources a request may use; NETWORK_AND_STORAGE answers true to both
 * isFromRemote and isFromStorage, each other value to one.
 */
package com.cynovia.mgcommon.cleanframework.result;

public enum DataPolicy {
    NETWORK_AND_STORAGE, NETWORK_ONLY, STORAGE_ONLY;

    public static final String OPERATION_NOT_SUPPORTED = "The operation provided is not supported.";

    public boolean isFromRemote() {
        return (this == NETWORK_ONLY || this == NETWORK_AND_STORAGE);
    }

    public boolean isFromStorage() {
        return this == STORAGE_ONLY || this == NETWORK_AND_STORAGE;
    }
}
