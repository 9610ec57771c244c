package com.cynovia.common.model.global.dashboard;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The type Dashboard order.
 */
@DatabaseTable
public class DashboardOrder {

    /**
     * Loaded eagerly, so reading an order from the database also loads its cards.
     */
    @SerializedName("dashboard_cards")
    @ForeignCollectionField(eager = true, maxEagerLevel = 5)
    private Collection<DashboardCard> cards;
    /**
     * Stored only, with no JSON name, so parsing never fills it; it stays 0 until set.
     */
    @DatabaseField
    private int enabledCvpsHash;
    @SerializedName("timestamp")
    @DatabaseField
    private String timestamp;
    @DatabaseField(generatedId = true)
    private Integer id;

    /**
     * Gets cards.
     *
     * @return the cards
     */
    public ArrayList<DashboardCard> getCards() {
        // A null collection yields an empty list, so callers never need a null check.
        if (cards == null) {
            return new ArrayList<>();
        }
        // Returns a copy, so changes to the list never reach the stored collection.
        return new ArrayList<>(cards);
    }

    @Override
    public String toString() {
        // Each card is followed by ", ", including the last; no cards gives "".
        String result = "";
        for (DashboardCard card : getCards()) {
            result += card.toString() + ", ";
        }
        return result;
    }

    /**
     * Gets enabled cvps hash.
     *
     * @return the enabled cvps hash
     */
    public int getEnabledCvpsHash() {
        return enabledCvpsHash;
    }

    /**
     * Gets timestamp.
     *
     * @return the timestamp
     */
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Sets cards.
     *
     * @param cards the cards
     */
    public void setCards(Collection<DashboardCard> cards) {
        this.cards = cards;
    }

    /**
     * Sets enabled cvps hash.
     *
     * @param enabledCvpsHash the enabled cvps hash
     */
    public void setEnabledCvpsHash(int enabledCvpsHash) {
        this.enabledCvpsHash = enabledCvpsHash;
    }

    /**
     * Sets timestamp.
     *
     * @param timestamp the timestamp
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

}
