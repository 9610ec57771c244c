/*
 * Text for the connection screen, held in public String fields that Gson fills from the JSON keys
 * named in the annotations. Any key absent from the JSON leaves its field null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

/**
 * Content for MelveTo connection.
 */
public final class MelveToConnection {

    /**
     * Image text, titles and product info each come as one field per brand-specific key. These
     * fields are declared mixed together rather than grouped, so look up a key by its annotation
     * value.
     */
    @SerializedName("image_text_quaker")
    public String imageTextQuaker;

    @SerializedName("text_vehicle_reminders")
    public String textVehicleReminders;

    @SerializedName("text_shell_lubematch")
    public String textShellLubematch;

    @SerializedName("title_melveto")
    public String titleMelveto;

    @SerializedName("image_text_melveto")
    public String imageTextMelveto;

    @SerializedName("title_quaker_selector")
    public String titleQuakerSelector;

    @SerializedName("title_select_app")
    public String titleSelectApp;

    @SerializedName("button_text_get_the_app_pennzoil")
    public String buttonTextGetTheAppPennzoil;

    @SerializedName("image_text_pennzoil")
    public String imageTextPennzoil;

    @SerializedName("title_shell_lubematch")
    public String titleShellLubematch;

    @SerializedName("title_quaker_state")
    public String titleQuakerState;

    @SerializedName("title_pennzoil")
    public String titlePennzoil;

    @SerializedName("title_product_info")
    public String titleProductInfo;

    /**
     * button_get_the_app and button_text_get_the_app are two distinct keys that feed two fields.
     * Gson would reject the class if two fields claimed the same key.
     */
    @SerializedName("button_get_the_app")
    public String buttonGetTheApp;

    @SerializedName("text_product_info")
    public String textProductInfo;

    @SerializedName("text_product_info_pennzoil")
    public String textProductInfoPennzoil;

    @SerializedName("title_vehicle_reminders")
    public String titleVehicleReminders;

    @SerializedName("text_product_info_quaker")
    public String textProductInfoQuaker;

    @SerializedName("title_pennzoil_selector")
    public String titlePennzoilSelector;

    @SerializedName("button_text_get_the_app")
    public String buttonTextGetTheApp;

}
