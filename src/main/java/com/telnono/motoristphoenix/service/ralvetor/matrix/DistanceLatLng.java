/*
 * Latitude and longitude pair that DistanceMatrixParam lists as origins and destinations, mapped
 * to "latitude" and "longitude" members; boxed Doubles keep an unset coordinate null rather than
 * zero.
 */
package com.telnono.motoristphoenix.service.ralvetor.matrix;

import com.google.gson.annotations.SerializedName;

/**
 * Helper class of distance matrix latlng.
 */
public class DistanceLatLng {

    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
