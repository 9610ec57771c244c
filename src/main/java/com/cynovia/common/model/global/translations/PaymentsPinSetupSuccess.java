package com.cynovia.common.model.global.translations;

import serialization.JsonName;

/**
 * Strings for the screen shown after the PIN is set up. The keys repeat the "pin_setup_success"
 * prefix.
 */
public final class PaymentsPinSetupSuccess {

    @JsonName("pin_setup_success_title_text")
    public String pinSetupSuccessTitleText;

    @JsonName("pin_setup_success_subtitle_text")
    public String pinSetupSuccessSubtitleText;

    @JsonName("pin_setup_success_subtitle_button_text")
    public String pinSetupSuccessSubtitleButtonText;

}
