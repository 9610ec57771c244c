/*
 * Holds the list of gifts Gson reads from the reply.
 */
package com.telnono.motoristphoenix.model.loyalty.smiles;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds the wrapper of a smiles gift.
 */
public class SmilesGiftsWrapper {

    /**
     * The gift array sits under the JSON key "productId".
     */
    @SerializedName("productId")
    private List<SmilesGift> gifts;

    public List<SmilesGift> getGifts() {
        return gifts;
    }

    public void setGifts(List<SmilesGift> gifts) {
        this.gifts = gifts;
    }

}
