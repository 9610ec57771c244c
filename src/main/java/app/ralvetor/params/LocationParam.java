/*
 * Base for the request parameter classes, holding the latitude and longitude that requests read
 * through the final getters.
 */
package app.ralvetor.params;

public class LocationParam {

    private Double lat;
    private Double lon;

    public LocationParam(Double lat, Double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public final Double getLat() {
        return lat;
    }

    public final Double getLon() {
        return lon;
    }
}
