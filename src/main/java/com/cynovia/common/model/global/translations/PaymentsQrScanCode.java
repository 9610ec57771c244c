package com.cynovia.common.model.global.translations;

import serialization.JsonName;

/**
 * Strings for the QR scan screen and its scanning error alert.
 */
public final class PaymentsQrScanCode {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;

    @JsonName("button_title_enter_code")
    public String buttonTitleEnterCode;

    @JsonName("button_subtitle_enter_code")
    public String buttonSubtitleEnterCode;

    @JsonName("accessing_camera")
    public String accessingCamera;

    /**
     * This is the title for the alert that leads to settings. It comes from its own key.
     */
    @JsonName("alert_title_settings")
    public String alertTitleSettings;

    @JsonName("alert_title_scanning_error")
    public String alertTitleScanningError;

    @JsonName("alert_message_scanning_error")
    public String alertMessageScanningError;

    @JsonName("alert_button_try_again")
    public String alertButtonTryAgain;

    /**
     * Label for the button that switches to manual code entry instead of retrying.
     */
    @JsonName("alert_button_manually")
    public String alertButtonManually;

}
