package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Translated strings for the service access screen, grouped by service prefix: drive, loyalty,
 * go_plus, payments and my_garage.
 */
public class SsoServiceAccess {

    @JsonName("drive_text_title")
    public String driveTextTitle;

    @JsonName("drive_text_subtitle")
    public String driveTextSubtitle;

    @JsonName("drive_text_description")
    public String driveTextDescription;

    /**
     * Drive has only a logged-in button key, while loyalty and payments have both logged-in and
     * logged-out buttons.
     */
    @JsonName("drive_button_logged_in")
    public String driveButtonLoggedIn;

    @JsonName("drive_dialog_text")
    public String driveDialogText;

    @JsonName("drive_dialog_button_yes")
    public String driveDialogButtonYes;

    @JsonName("drive_dialog_button_no")
    public String driveDialogButtonNo;

    @JsonName("loyalty_text_title")
    public String loyaltyTextTitle;

    @JsonName("loyalty_text_subtitle")
    public String loyaltyTextSubtitle;

    @JsonName("loyalty_text_description")
    public String loyaltyTextDescription;

    @JsonName("loyalty_button_logged_out")
    public String loyaltyButtonLoggedOut;

    @JsonName("loyalty_button_logged_in")
    public String loyaltyButtonLoggedIn;

    @JsonName("loyalty_dialog_text")
    public String loyaltyDialogText;

    @JsonName("loyalty_dialog_button_yes")
    public String loyaltyDialogButtonYes;

    @JsonName("loyalty_dialog_button_no")
    public String loyaltyDialogButtonNo;

    /**
     * The go_plus group has no dialog or subtitle keys.
     */
    @JsonName("go_plus_text_title")
    public String goPlusTextTitle;

    @JsonName("go_plus_text_description")
    public String goPlusTextDescription;

    @JsonName("go_plus_text_button")
    public String goPlusTextButton;

    @JsonName("payments_text_title")
    public String paymentsTextTitle;

    @JsonName("payments_text_subtitle")
    public String paymentsTextSubtitle;

    @JsonName("payments_text_description")
    public String paymentsTextDescription;

    @JsonName("payments_button_logged_out")
    public String paymentsButtonLoggedOut;

    @JsonName("payments_button_logged_in")
    public String paymentsButtonLoggedIn;

    @JsonName("payments_dialog_text")
    public String paymentsDialogText;

    @JsonName("payments_dialog_button_yes")
    public String paymentsDialogButtonYes;

    @JsonName("payments_dialog_button_no")
    public String paymentsDialogButtonNo;

    /**
     * my_garage, like drive, has only a logged-in button.
     */
    @JsonName("my_garage_text_title")
    public String myGarageTextTitle;

    @JsonName("my_garage_text_subtitle")
    public String myGarageTextSubtitle;

    @JsonName("my_garage_text_description")
    public String myGarageTextDescription;

    @JsonName("my_garage_button_logged_in")
    public String myGarageButtonLoggedIn;

    @JsonName("my_garage_dialog_text")
    public String myGarageDialogText;

    @JsonName("my_garage_dialog_button_yes")
    public String myGarageDialogButtonYes;

    @JsonName("my_garage_dialog_button_no")
    public String myGarageDialogButtonNo;
}
