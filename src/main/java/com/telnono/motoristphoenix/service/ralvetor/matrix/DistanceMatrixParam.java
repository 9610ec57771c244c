/*
 * Request description for a distance matrix lookup: origin and destination point lists, plus a
 * language string and unit system that are set after construction. Its SerializedName annotations
 * give the JSON member names used when Gson serializes it.
 */
package com.telnono.motoristphoenix.service.ralvetor.matrix;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Parameter helper.
 */
public class DistanceMatrixParam {

    @SerializedName("destinations")
    private List<DistanceLatLng> destinations;

    @SerializedName("language")
    private String language;

    @SerializedName("origins")
    private List<DistanceLatLng> origins;

    @SerializedName("units")
    private DistanceMatrixUnit units;

    /**
     * Keeps references to the caller's lists without copying them, so later changes to those lists
     * show here; language and units stay null until their setters run.
     */
    public DistanceMatrixParam(ArrayList<DistanceLatLng> origins, LinkedList<DistanceLatLng> destinations) {
        this.origins = origins;
        this.destinations = destinations;
    }

    public List<DistanceLatLng> getDestinations() {
        return destinations;
    }

    public String getLanguage() {
        return language;
    }

    public List<DistanceLatLng> getOrigins() {
        return origins;
    }

    public DistanceMatrixUnit getUnits() {
        return units;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setUnits(DistanceMatrixUnit units) {
        this.units = units;
    }
}
