/*
 * Carries localized text for a fleet id step, with its own retry title and button, and for an
 * odometer step with an error text. Gson fills each field from its annotated key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class B2bTransactionValues {
    @SerializedName("fleet_id_title")
    public String fleetIdTitle;
    @SerializedName("fleet_id_subtitle")
    public String fleetIdSubtitle;
    @SerializedName("fleet_id_button")
    public String fleetIdButton;
    /**
     * The retry title and button have their own keys, so nothing here falls back to the
     * first-attempt text when a retry key is missing.
     */
    @SerializedName("fleet_id_retry_title")
    public String fleetIdRetryTitle;
    @SerializedName("fleet_id_retry_button")
    public String fleetIdRetryButton;
    @SerializedName("odometer_title")
    public String odometerTitle;
    @SerializedName("odometer_subtitle")
    public String odometerSubtitle;
    @SerializedName("odometer_button")
    public String odometerButton;
    @SerializedName("odometer_error_text")
    public String odometerErrorText;
}
