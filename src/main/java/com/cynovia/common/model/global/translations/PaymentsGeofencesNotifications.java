package com.cynovia.common.model.global.translations;

import serialization.JsonName;

public class PaymentsGeofencesNotifications {

    @JsonName("title")
    public String title;

    @JsonName("subtitle")
    public String subtitle;

    /**
     * This is a separate key from "subtitle". Both can be present, and each is read on its own.
     */
    @JsonName("subtitle_mpp")
    public String subtitleMpp;
}
