package com.cynovia.common.model.global.translations;

import serialization.JsonName;

/**
 * Text for the pump reservation screen before and after reserving.
 */
public class PaymentsReservePump {

    @JsonName("before_title")
    public String beforeTitle;

    @JsonName("before_subtitle")
    public String beforeSubtitle;

    @JsonName("after_title")
    public String afterTitle;

    @JsonName("after_subtitle")
    public String afterSubtitle;
}
