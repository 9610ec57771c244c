/*
 * Holds a route's two point strings, read by Gson from the JSON keys detailed_points and points,
 * and is Serializable so a Station can carry it.
 */
package com.cynovia.common.model.ralvetor;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Route implements Serializable {
    /**
     * Keep this value fixed; a changed value breaks reading Route objects serialized earlier.
     */
    private static final long serialVersionUID = -8190494709723209787L;
    @SerializedName("detailed_points")
    private String detailedPoints;
    @SerializedName("points")
    private String points;

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getDetailedPoints() {
        return this.detailedPoints;
    }

    public String getPoints() {
        return this.points;
    }

    public void setDetailedPoints(final String detailedPoints) {
        this.detailedPoints = detailedPoints;
    }

    public void setPoints(final String points) {
        this.points = points;
    }
}
