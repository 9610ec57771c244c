/*
 * Autocomplete response holding the prediction list and the status string as Gson reads them, plus
 * a byte array that callers attach afterwards through setBytes.
 */
package com.telnono.motoristphoenix.service.ralvetor.google.autocomplete;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the autocomplete google.
 */
public class PredictionWrapper {
    @SerializedName("predictions")
    private List<GooglePrediction> predictions;
    @SerializedName("status")
    private String status;
    /**
     * Has no SerializedName and is filled through setBytes.
     */
    private byte[] bytes;

    public List<GooglePrediction> getPredictions() {
        return predictions;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public String getStatus() {
        return status;
    }
}
