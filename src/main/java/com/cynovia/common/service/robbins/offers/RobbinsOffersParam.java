/*
 * Carries the anonymous user id and the offer list for an offers request. The list is stored as an
 * ORMLite foreign collection of RobbinsOffer rows that point back here.
 */
package com.cynovia.common.service.robbins.offers;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.cynovia.common.database.dao.robbins.RobbinsCaptureBaseParam;

import java.util.Collection;

@DatabaseTable
public class RobbinsOffersParam extends RobbinsCaptureBaseParam {
    /**
     * Transient keeps the id out of the JSON body. It is saved to the database and sent as the
     * GeneralUserId header.
     */
    @DatabaseField private transient String anonUserId;

    /**
     * The JSON key is lowercase "offers", unlike the news key "Promotions". The collection loads
     * eagerly through up to two levels.
     */
    @SerializedName ("offers") @ForeignCollectionField(eager = true, maxEagerLevel = 2)
    private Collection<RobbinsOffer> offers;

    public String getAnonUserId() {
        return anonUserId;
    }

    public Collection<RobbinsOffer> getOffers() {
        return offers;
    }

    public void setAnonUserId(String aAnonUserId) {
        anonUserId = aAnonUserId;
    }

    public void setOffers(Collection<RobbinsOffer> aOffers) {
        offers = aOffers;
    }
}
