package com.telnono.motoristphoenix.service.ralvetor.closeststation;

import a6.b_2;

import com.cynovia.common.model.ralvetor.Station;

/**
 * Single station response
 */
public class StationWrapper {
    /**
     * The station sits under "data"; if that key is missing, getData returns null.
     */
    @b_2("data")
    private Station data;

    public Station getData() {
        return data;
    }
}
