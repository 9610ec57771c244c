/*
 * Carries a closest-station lookup's coordinates, station type and radius, with an optional
 * amenity list that ClosestStationsRequest joins into a comma-separated filter.
 */
package app.ralvetor.params;

import app.ralvetor.filter.AmenityFilter;

import java.util.List;

public final class ClosestStationsParam extends LocationParam {

    private String type;
    protected Integer radius;
    protected List<AmenityFilter> amenities;

    public ClosestStationsParam(Double lat, Double lng, String type, Integer radius) {
        super(lat, lng);
        this.type = type;
        this.radius = radius;
    }

    public String getType() {
        return type;
    }

    public void setAmenities(List<AmenityFilter> amenities) {
        this.amenities = amenities;
    }
}
