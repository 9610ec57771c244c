package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Content for MelveTo connection.
 */
public final class MelveToConnection {

    /**
     * Field order does not follow the JSON; each value is found by its annotated key, so lines can
     * be reordered freely.
     */
    @JsonName("image_text_quaker")
    public String imageTextQuaker;

    @JsonName("text_vehicle_reminders")
    public String textVehicleReminders;

    @JsonName("text_shell_lubematch")
    public String textShellLubematch;

    @JsonName("title_melveto")
    public String titleMelveto;

    @JsonName("image_text_melveto")
    public String imageTextMelveto;

    @JsonName("title_quaker_selector")
    public String titleQuakerSelector;

    @JsonName("title_select_app")
    public String titleSelectApp;

    /**
     * There are two button keys, "button_get_the_app" and "button_text_get_the_app", plus this
     * variant; each is a separate value in the JSON.
     */
    @JsonName("button_text_get_the_app_pennzoil")
    public String buttonTextGetTheAppPennzoil;

    @JsonName("image_text_pennzoil")
    public String imageTextPennzoil;

    @JsonName("title_shell_lubematch")
    public String titleShellLubematch;

    @JsonName("title_quaker_state")
    public String titleQuakerState;

    @JsonName("title_pennzoil")
    public String titlePennzoil;

    @JsonName("title_product_info")
    public String titleProductInfo;

    @JsonName("button_get_the_app")
    public String buttonGetTheApp;

    @JsonName("text_product_info")
    public String textProductInfo;

    @JsonName("text_product_info_pennzoil")
    public String textProductInfoPennzoil;

    @JsonName("title_vehicle_reminders")
    public String titleVehicleReminders;

    @JsonName("text_product_info_quaker")
    public String textProductInfoQuaker;

    @JsonName("title_pennzoil_selector")
    public String titlePennzoilSelector;

    @JsonName("button_text_get_the_app")
    public String buttonTextGetTheApp;

}
