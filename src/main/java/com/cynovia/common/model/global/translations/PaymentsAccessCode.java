package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the access code screen texts. Separate titles exist for the fueling and access code
 * variants.
 */
public class PaymentsAccessCode {

    @JsonName("dismiss_button_title")
    public String dismissButtonTitle;

    @JsonName("dismiss_button_subtitle")
    public String dismissButtonSubtitle;

    @JsonName("indoor_screen_title")
    public String indoorScreenTitle;

    @JsonName("indoor_screen_subtitle")
    public String indoorScreenSubtitle;

    @JsonName("marketing_message_title")
    public String marketingMessageTitle;

    @JsonName("marketing_message_text")
    public String marketingMessageText;

    @JsonName("error_title")
    public String errorTitle;

    @JsonName("error_text")
    public String errorText;

    @JsonName("error_subtext")
    public String errorSubtext;

    /**
     * The primary and secondary error buttons are stored by rank. The screen decides which action
     * each one runs.
     */
    @JsonName("error_primary_button")
    public String errorPrimaryButton;

    @JsonName("error_secondary_button")
    public String errorSecondaryButton;

    @JsonName("subtext")
    public String subtext;

    /**
     * This pairs with screenTitleAccessCode; both share screenSubtitle.
     */
    @JsonName("screen_title_fueling")
    public String screenTitleFueling;

    @JsonName("screen_subtitle")
    public String screenSubtitle;

    @JsonName("screen_title_access_code")
    public String screenTitleAccessCode;

    @JsonName("text_fueling")
    public String textFueling;

    @JsonName("text_access_code")
    public String textAccessCode;
}
