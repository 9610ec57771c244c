/*
 * Gson target for a paged offers response. It holds the list of offers, the total count, a flag
 * saying whether more records are available, the response code and any errors.
 */
package com.telnono.motoristphoenix.model.frnv2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class FrnV2OffersRetailer {

    @SerializedName("errors")
    private List<FrnV2Errors> errors;

    /**
     * A Boolean object that stays null when the key is absent, so unboxing it without a null check
     * throws.
     */
    @SerializedName("moreRecordsAvailable")
    private Boolean moreRecordsAvailable;

    /**
     * The JSON key "offers" maps to offerList; a missing key leaves it null rather than empty.
     */
    @SerializedName("offers")
    private List<FrnV2Offer> offerList;

    @SerializedName("responseCode")
    private String responseCode;

    /**
     * Count reported by the service, which can exceed the size of offerList when
     * moreRecordsAvailable is true.
     */
    @SerializedName("totalCount")
    private Integer totalCount;

    public List<FrnV2Errors> getErrors() {
        return errors;
    }

    public Boolean getMoreRecordsAvailable() {
        return moreRecordsAvailable;
    }

    public List<FrnV2Offer> getOfferList() {
        return offerList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setErrors(final List<FrnV2Errors> errors) {
        this.errors = errors;
    }

    public void setMoreRecordsAvailable(final Boolean moreRecordsAvailable) {
        this.moreRecordsAvailable = moreRecordsAvailable;
    }

    public void setOfferList(final List<FrnV2Offer> offerList) {
        this.offerList = offerList;
    }

    public void setResponseCode(final String responseCode) {
        this.responseCode = responseCode;
    }

    public void setTotalCount(final Integer totalCount) {
        this.totalCount = totalCount;
    }

}
