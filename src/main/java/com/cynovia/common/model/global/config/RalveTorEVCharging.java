/*
 * Carries five EV-charging strings that Gson fills from JSON keys prefixed sl_. Each getter
 * returns its field as stored, so any key absent from the JSON yields null.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

public class RalveTorEVCharging {
    @SerializedName("sl_evcharging_android_store")
    private String evAndroidStore;
    @SerializedName("sl_evcharging_faq")
    private String evFaq;
    @SerializedName("sl_evcharging_uri")
    private String evUri;
    @SerializedName("sl_icon_image")
    private String evIconImage;
    @SerializedName("sl_evcharging_phone")
    private String evPhone;

    public String getEvAndroidStore() {
        return evAndroidStore;
    }

    public String getEvFaq() {
        return evFaq;
    }

    public String getEvIconImage() {
        return evIconImage;
    }

    public String getEvPhone() {
        return evPhone;
    }

    public String getEvUri() {
        return evUri;
    }

    /**
     * Lists four of the five fields; the icon image value is not printed.
     */
    @Override
    public String toString() {
        return "RalveTorEVCharging [evAndroidStore=" + evAndroidStore + ", evFaq=" + evFaq + ", evUri=" + evUri + ", evPhone=" + evPhone + "]";
    }
}
