package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

/**
 * Status and description strings shown while a transaction is loading, one per stage from
 * requesting to cancelled.
 */
public final class PaymentsTransactionLoading {

    @SerializedName("hint_please_wait")
    public String hintPleaseWait;

    @SerializedName("status_requesting")
    public String statusRequesting;

    @SerializedName("status_authorising")
    public String statusAuthorising;

    @SerializedName("status_authorised")
    public String statusAuthorised;

    @SerializedName("status_cancelled")
    public String statusCancelled;

    @SerializedName("description_start_fuelling")
    public String descriptionStartFuelling;

    @SerializedName("description_your_account")
    public String descriptionYourAccount;

    @SerializedName("description_cancellation")
    public String descriptionCancellation;
}
