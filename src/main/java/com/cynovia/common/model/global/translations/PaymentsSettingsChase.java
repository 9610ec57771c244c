package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Strings for the Chase Pay entry in settings and its disconnect confirmation dialog, with
 * positive and negative button labels.
 */
public class PaymentsSettingsChase {

    @JsonName("chase_pay_title")
    public String chasePayTitle;

    @JsonName("disconnect_chase_text")
    public String disconnectChaseText;

    @JsonName("disconnect_chase_dialog_text")
    public String disconnectChaseDialogText;

    @JsonName("disconnect_chase_dialog_positive_button")
    public String disconnectChaseDialogPositiveButton;

    @JsonName("disconnect_chase_dialog_negative_button")
    public String disconnectChaseDialogNegativeButton;
}
