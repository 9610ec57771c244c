package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the texts for creating a PIN, plus the security-update variants of the title, subtitle and
 * body.
 */
public final class PaymentsCreatePin {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("error_pin_mismatch")
    public String errorPinMismatch;

    @JsonName("text_pin")
    public String textPin;

    @JsonName("text_confirm_pin")
    public String textConfirmPin;

    @JsonName("top_title_security_update")
    public String topTitleSecurityUpdate;

    @JsonName("top_subtitle_security_update")
    public String topSubtitleSecurityUpdate;

    @JsonName("text_security_update")
    public String textSecurityUpdate;

}
