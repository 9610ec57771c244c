/*
 * Holds the inputs for a stations-around-location search: coordinates in the base class, radius
 * and result limit from the constructor, and optional type, fuel and amenity filters set
 * afterwards.
 */
package app.ralvetor.params;

import android.location.Location;

import app.ralvetor.filter.AmenityFilter;
import app.ralvetor.filter.FuelFilter;

import java.util.ArrayList;
import java.util.List;

public final class ClosestStationsAroundLocationParam extends LocationParam {

    protected Integer radius;
    protected List<AmenityFilter> amenities;
    protected List<FuelFilter> fuels;
    protected String type;
    protected Integer limit;
    /**
     * Kept alongside lat and lng and exposed through getLocation; AroundLocationStationsRequest
     * builds its query from lat and lon only.
     */
    protected Location location;

    public ClosestStationsAroundLocationParam(Double lat, Double lng, Location location, Integer radius, Integer limit) {
        super(lat, lng);
        this.radius = radius;
        this.limit = limit;
        this.location = location;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFuels(ArrayList<FuelFilter> fuels) {
        this.fuels = fuels;
    }

    public void setAmenities(List<AmenityFilter> amenities) {
        this.amenities = amenities;
    }

    public Location getLocation() {
        return location;
    }

    @Override
    public String toString() {
        // fuels and amenities print through their own toString; location is left out.
        return "ClosestStationsAroundLocationParam [radius=" + radius + ", type=" + type + ", fuelList=" + fuels
                + ", amenityList= " + amenities + ", limitStation= " + limit + ", lat: "
                + getLat() + ", lng: " + getLon() + "]";
    }
}
