/*
 * Body of a distance matrix response with destination and origin address lists and result rows.
 * Only getRows exposes anything; the address lists have no accessor.
 */
package com.telnono.motoristphoenix.service.ralvetor.matrix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Matrix data wrapper for the distance matrix
 */
public class DistanceMatrixDataWrapper {

    @SerializedName("destination_addresses")
    private List<String> destinationAddresses;

    @SerializedName("origin_addresses")
    private List<String> originAddresses;

    @SerializedName("rows")
    private List<DistanceMatrixRow> rows;

    public List<DistanceMatrixRow> getRows() {
        return rows;
    }
}
