/*
 * One row of a distance matrix result, holding its elements in the order the response lists them.
 */
package com.telnono.motoristphoenix.service.ralvetor.matrix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Row of every distance result
 */
public class DistanceMatrixRow {

    @SerializedName("elements")
    private List<DistanceMatrixElement> elements;

    public List<DistanceMatrixElement> getElements() {
        return elements;
    }
}
