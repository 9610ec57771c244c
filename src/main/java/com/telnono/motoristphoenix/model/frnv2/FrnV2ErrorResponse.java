package com.telnono.motoristphoenix.model.frnv2;

import com.google.gson.annotations.SerializedName;

/**
 * The error object of an FRN answer (nested under "error", see FrnV2ErrorWrapper), or one the app
 * makes itself when the FRN server cannot be reached.
 */
public class FrnV2ErrorResponse {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return String.valueOf(message);
    }
}
