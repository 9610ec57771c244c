package com.telnono.motoristphoenix.service.ralvetor.matrix;

import a6.b_2;

import java.util.List;

/**
 * Row of every distance result
 */
public class DistanceMatrixRow {

    /**
     * One element per destination in this row.
     */
    @b_2("elements")
    private List<DistanceMatrixElement> elements;

    public List<DistanceMatrixElement> getElements() {
        return elements;
    }
}
