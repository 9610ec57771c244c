/*
 * Holds loyalty-card settings read from JSON by Gson. The card length arrives as text but is
 * handed out as a number, and the card prefix and length getters turn missing values into
 * defaults. The other getters return their fields unchanged, so they can be null.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

public class SolLoyalty {
    @SerializedName("card_length")
    private String cardLength;
    @SerializedName("card_prefix")
    private String cardPrefix;
    @SerializedName("my_offers_dashboard_card_image")
    private String myOffersDashboardCardImages;
    @SerializedName("offers")
    private Boolean offers;
    @SerializedName("days_visible_after_expiring")
    private Integer daysVisibleAfterExpiration;

    /**
     * A null or empty string gives 0, so callers get a number even when the key is absent; "16"
     * gives 16. Text that is not a whole number makes Integer.valueOf throw NumberFormatException.
     */
    public Integer getCardLength() {
        return (cardLength != null && !cardLength.isEmpty()) ? Integer.valueOf(cardLength) : 0;
    }

    public Integer getDaysVisibleAfterExpiration() {
        return daysVisibleAfterExpiration;
    }

    public String getCardPrefix() {
        // Null becomes the empty string, so callers can concatenate or compare the prefix without
        // a null check.
        return  cardPrefix == null ? "" : cardPrefix;
    }

    public Boolean getOffers() {
        return offers;
    }

    public String getMyOffersDashboardCardImages() {
        return myOffersDashboardCardImages;
    }
}
