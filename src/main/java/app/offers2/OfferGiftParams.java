/*
 * Carries the offer number and item number that ActivateOfferGiftRequest adds to its request body;
 * both are set only in the constructor.
 */
package app.offers2;

public final class OfferGiftParams extends RequestParams {
    private String offerNr;
    private String itemNr;

    public OfferGiftParams(String offerNr, String itemNr) {
        this.offerNr = offerNr;
        this.itemNr = itemNr;
    }

    public final String getItemNr() {
        return this.itemNr;
    }

    public final String getOfferNr() {
        return this.offerNr;
    }
}
