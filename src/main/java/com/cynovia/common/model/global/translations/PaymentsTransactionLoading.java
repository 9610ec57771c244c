package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Status and description strings shown while a transaction is loading, one per stage from
 * requesting to cancelled.
 */
public final class PaymentsTransactionLoading {

    @JsonName("hint_please_wait")
    public String hintPleaseWait;

    @JsonName("status_requesting")
    public String statusRequesting;

    @JsonName("status_authorising")
    public String statusAuthorising;

    @JsonName("status_authorised")
    public String statusAuthorised;

    @JsonName("status_cancelled")
    public String statusCancelled;

    @JsonName("description_start_fuelling")
    public String descriptionStartFuelling;

    @JsonName("description_your_account")
    public String descriptionYourAccount;

    @JsonName("description_cancellation")
    public String descriptionCancellation;
}
