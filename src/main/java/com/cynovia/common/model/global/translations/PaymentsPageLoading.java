package com.cynovia.common.model.global.translations;

import serialization.JsonName;

/**
 * Status and hint strings shown while a payment is loading. Each status reads from its own key.
 */
public final class PaymentsPageLoading {

    @JsonName("status_requesting")
    public String statusRequesting;

    @JsonName("status_authorising")
    public String statusAuthorising;

    @JsonName("status_authorised")
    public String statusAuthorised;

    /**
     * The key uses "cancelled", while PaymentsPageAlerts uses "cancelation". Keep each spelling as
     * it is.
     */
    @JsonName("status_cancelled")
    public String statusCancelled;

    @JsonName("hint_please_wait")
    public String hintPleaseWait;

    @JsonName("description_start_fuelling")
    public String descriptionStartFuelling;

    @JsonName("description_your_account")
    public String descriptionYourAccount;

    @JsonName("description_cancellation")
    public String descriptionCancellation;
}
