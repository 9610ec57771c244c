/*
 * Reads the Smiles offers reply, where each entry of the outer list wraps its own list of offers;
 * the error part comes from SmilesWrapper.
 */
package com.telnono.motoristphoenix.model.loyalty.smiles;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper of smiles offers.
 */
public class SmilesOffersWrapper extends SmilesWrapper {

    @SerializedName("Respons_OphalenGiftsOffers")
    private List<SmilesOfferWrapper> offersWrapper;

    /**
     * Keeps only the first offer of each entry and skips entries with none; returns null when the
     * outer list is missing or empty, but an empty list when every entry is empty.
     */
    public List<SmilesOffer> getOffers() {
        if (offersWrapper != null && !offersWrapper.isEmpty()) {
            List<SmilesOffer> offers = new ArrayList<>();
            for (SmilesOfferWrapper offerWrapper : offersWrapper) {
                SmilesOffer offer = offerWrapper.getOffer();
                if (offer != null) {
                    offers.add(offer);
                }
            }
            return offers;
        }
        return null;
    }

    public void setOffers(List<SmilesOfferWrapper> offers) {
        this.offersWrapper = offers;
    }

    public static class SmilesOfferWrapper {

        @SerializedName("Offer")
        private List<SmilesOffer> offer;

        /**
         * Any offers after the first in this entry are never returned.
         */
        public SmilesOffer getOffer() {
            if (offer != null && !offer.isEmpty()) {
                return offer.get(0);
            }
            return null;
        }
    }
}
