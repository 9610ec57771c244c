/*
 * Response whose "data" member carries the distance matrix body, reached through getData and then
 * getRows.
 */
package com.telnono.motoristphoenix.service.ralvetor.matrix;

import com.google.gson.annotations.SerializedName;

/**
 * Distance matrix wrapper
 */
public class DistanceMatrixWrapper {

    @SerializedName("data")
    private DistanceMatrixDataWrapper data;

    public DistanceMatrixDataWrapper getData() {
        return data;
    }
}
