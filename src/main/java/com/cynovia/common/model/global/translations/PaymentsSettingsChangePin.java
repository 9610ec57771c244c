package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Labels for the change PIN screen, with one error each for a wrong old PIN, an invalid new PIN
 * and a mismatch.
 */
public final class PaymentsSettingsChangePin {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("text_old_pin")
    public String textOldPin;

    @JsonName("text_pin")
    public String textPin;

    @JsonName("text_confirm_pin")
    public String textConfirmPin;

    @JsonName("error_invalid_old_pin")
    public String errorInvalidOldPin;

    @JsonName("error_invalid_new_pin")
    public String errorInvalidNewPin;

    @JsonName("error_pin_mismatch")
    public String errorPinMismatch;
}
