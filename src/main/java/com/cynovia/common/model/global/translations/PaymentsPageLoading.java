/*
 * Holds the translated status lines, hints and descriptions shown while a payment request is being
 * processed, filled by Gson by key. Each status is a separate string, and nothing here maps a
 * payment state to one of them.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsPageLoading {

    /**
     * The four status_* keys are independent, and a missing one leaves only that field null.
     */
    @SerializedName("status_requesting")
    public String statusRequesting;

    @SerializedName("status_authorising")
    public String statusAuthorising;

    @SerializedName("status_authorised")
    public String statusAuthorised;

    @SerializedName("status_cancelled")
    public String statusCancelled;

    @SerializedName("hint_please_wait")
    public String hintPleaseWait;

    @SerializedName("description_start_fuelling")
    public String descriptionStartFuelling;

    @SerializedName("description_your_account")
    public String descriptionYourAccount;

    @SerializedName("description_cancellation")
    public String descriptionCancellation;
}
