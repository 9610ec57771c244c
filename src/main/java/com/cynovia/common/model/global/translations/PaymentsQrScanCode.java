/*
 * Holds the translated strings for the QR scanning screen, filled by Gson from JSON keys. The
 * scanning-error alert is split into a title, a message and two buttons, try again or enter
 * manually. Each of these can be absent, and an absent one stays null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsQrScanCode {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_subtitle")
    public String topSubtitle;

    @SerializedName("button_title_enter_code")
    public String buttonTitleEnterCode;

    @SerializedName("button_subtitle_enter_code")
    public String buttonSubtitleEnterCode;

    /**
     * accessingCamera and alertTitleSettings are independent keys that this class stores without
     * using them.
     */
    @SerializedName("accessing_camera")
    public String accessingCamera;

    @SerializedName("alert_title_settings")
    public String alertTitleSettings;

    @SerializedName("alert_title_scanning_error")
    public String alertTitleScanningError;

    @SerializedName("alert_message_scanning_error")
    public String alertMessageScanningError;

    @SerializedName("alert_button_try_again")
    public String alertButtonTryAgain;

    @SerializedName("alert_button_manually")
    public String alertButtonManually;

}
