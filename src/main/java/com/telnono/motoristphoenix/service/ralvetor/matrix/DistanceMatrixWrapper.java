package com.telnono.motoristphoenix.service.ralvetor.matrix;

import a6.b_2;

/**
 * Distance matrix wrapper
 */
public class DistanceMatrixWrapper {

    /**
     * The matrix payload sits under "data".
     */
    @b_2("data")
    private DistanceMatrixDataWrapper data;

    public DistanceMatrixDataWrapper getData() {
        return data;
    }
}
