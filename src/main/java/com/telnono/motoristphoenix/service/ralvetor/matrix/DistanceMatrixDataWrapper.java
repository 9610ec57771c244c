package com.telnono.motoristphoenix.service.ralvetor.matrix;

import a6.b_2;

import java.util.List;

/**
 * Matrix data wrapper for the distance matrix
 */
public class DistanceMatrixDataWrapper {

    /**
     * Only rows has a getter; the address lists are parsed but not exposed.
     */
    @b_2("destination_addresses")
    private List<String> destinationAddresses;

    @b_2("origin_addresses")
    private List<String> originAddresses;

    @b_2("rows")
    private List<DistanceMatrixRow> rows;

    public List<DistanceMatrixRow> getRows() {
        return rows;
    }
}
