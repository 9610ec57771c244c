/*
 * Carries the coordinates, offer code and radius for an offer stations search;
 * OfferStationsRequest sends the offer code and radius only when they are non-null.
 */
package app.ralvetor.params;

public final class OfferStationsParam extends LocationParam {

    private String offerCode;
    private Integer radius;

    public OfferStationsParam(Double lat, Double lng, String offerCode, Integer radius) {
        super(lat, lng);
        this.offerCode = offerCode;
        this.radius = radius;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public Integer getRadius() {
        return radius;
    }
}
