/*
 * Carries an access code screen's strings as Gson-bound fields, one per JSON key, each left null
 * when its key is missing.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class PaymentsAccessCode {

    @SerializedName("dismiss_button_title")
    public String dismissButtonTitle;

    @SerializedName("dismiss_button_subtitle")
    public String dismissButtonSubtitle;

    @SerializedName("indoor_screen_title")
    public String indoorScreenTitle;

    @SerializedName("indoor_screen_subtitle")
    public String indoorScreenSubtitle;

    @SerializedName("marketing_message_title")
    public String marketingMessageTitle;

    @SerializedName("marketing_message_text")
    public String marketingMessageText;

    /**
     * The error block has a title, a text and a subtext plus two button labels, each under its own
     * key. error_subtext is separate from the top-level subtext key below.
     */
    @SerializedName("error_title")
    public String errorTitle;

    @SerializedName("error_text")
    public String errorText;

    @SerializedName("error_subtext")
    public String errorSubtext;

    @SerializedName("error_primary_button")
    public String errorPrimaryButton;

    @SerializedName("error_secondary_button")
    public String errorSecondaryButton;

    @SerializedName("subtext")
    public String subtext;

    /**
     * Fueling and access code each get their own screen title and text, but both share the single
     * screen_subtitle key.
     */
    @SerializedName("screen_title_fueling")
    public String screenTitleFueling;

    @SerializedName("screen_subtitle")
    public String screenSubtitle;

    @SerializedName("screen_title_access_code")
    public String screenTitleAccessCode;

    @SerializedName("text_fueling")
    public String textFueling;

    @SerializedName("text_access_code")
    public String textAccessCode;
}
