/*
 * Maps one offer from the JSON response (OfferId, OfferType, Active) to an ORMLite row whose
 * primary key is the offer id, linked back to the RobbinsOffersParam it arrived with.
 */
package com.cynovia.common.service.robbins.offers;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class RobbinsOffer {

    /**
     * Stays false when the JSON has no Active key, because the primitive keeps its default value.
     */
    @SerializedName ("Active") @DatabaseField private boolean active;
    @SerializedName ("OfferId") @DatabaseField (id = true) private String offerId;
    @SerializedName ("OfferType") @DatabaseField private String offerType;

    /**
     * Transient, so Gson skips this back-reference. ORMLite stores it as a foreign key, creates
     * the parent row if needed when this row is created, and refreshes the parent when this row is
     * queried.
     */
    @DatabaseField (foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true) private transient RobbinsOffersParam robbinsOffersParam;

    public String getOfferId() {
        return offerId;
    }

    public String getOfferType() {
        return offerType;
    }

    public RobbinsOffersParam getRobbinsOffersParam() {
        return robbinsOffersParam;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean aActive) {
        active = aActive;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public void setRobbinsOffersParam(RobbinsOffersParam robbinsOffersParam) {
        this.robbinsOffersParam = robbinsOffersParam;
    }
}
