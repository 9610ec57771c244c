package com.cynovia.common.service.apigee;

import com.google.gson.annotations.SerializedName;

import com.cynovia.common.model.global.translations.BackendCheck;

/**
 * Test call to the Apigee gateway used by the startup backend check.
 */
public final class ApigeeTestWebService {

    private ApigeeTestWebService() {
    }

    /**
     * Answer of the backend check: the texts of the dialog shown when the backend is down, or an
     * Apigee fault.
     */
    public static class BackendCheckWrapper {
        @SerializedName("backendCheck")
        public BackendCheck backendCheck;

        @SerializedName("fault")
        public Fault fault;
    }
}
