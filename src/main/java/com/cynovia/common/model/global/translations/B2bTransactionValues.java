package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Text strings for the fleet ID and odometer entry steps of a B2B transaction, bound by JSON key.
 */
public final class B2bTransactionValues {
    /**
     * The JSON key, not the field name, links each field to its text, so the key must not change
     * when the field is renamed.
     */
    @JsonName("fleet_id_title")
    public String fleetIdTitle;
    @JsonName("fleet_id_subtitle")
    public String fleetIdSubtitle;
    @JsonName("fleet_id_button")
    public String fleetIdButton;
    @JsonName("fleet_id_retry_title")
    public String fleetIdRetryTitle;
    @JsonName("fleet_id_retry_button")
    public String fleetIdRetryButton;
    @JsonName("odometer_title")
    public String odometerTitle;
    @JsonName("odometer_subtitle")
    public String odometerSubtitle;
    @JsonName("odometer_button")
    public String odometerButton;
    @JsonName("odometer_error_text")
    public String odometerErrorText;
}
