/*
 * Translated strings for five service groups, keyed by the prefixes drive_, loyalty_, go_plus_,
 * payments_ and my_garage_, which Gson binds field by field from annotated keys, leaving a field
 * null where its key is absent. The groups do not share one shape: some carry a logged-out button,
 * some a subtitle or a dialog, and one has no dialog at all.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class SsoServiceAccess {

    /**
     * The drive group has a logged-in button but no logged-out one, along with a dialog text that
     * has yes and no buttons.
     */
    @SerializedName("drive_text_title")
    public String driveTextTitle;

    @SerializedName("drive_text_subtitle")
    public String driveTextSubtitle;

    @SerializedName("drive_text_description")
    public String driveTextDescription;

    @SerializedName("drive_button_logged_in")
    public String driveButtonLoggedIn;

    @SerializedName("drive_dialog_text")
    public String driveDialogText;

    @SerializedName("drive_dialog_button_yes")
    public String driveDialogButtonYes;

    @SerializedName("drive_dialog_button_no")
    public String driveDialogButtonNo;

    @SerializedName("loyalty_text_title")
    public String loyaltyTextTitle;

    @SerializedName("loyalty_text_subtitle")
    public String loyaltyTextSubtitle;

    @SerializedName("loyalty_text_description")
    public String loyaltyTextDescription;

    /**
     * Loyalty carries both a logged-out and a logged-in button label.
     */
    @SerializedName("loyalty_button_logged_out")
    public String loyaltyButtonLoggedOut;

    @SerializedName("loyalty_button_logged_in")
    public String loyaltyButtonLoggedIn;

    @SerializedName("loyalty_dialog_text")
    public String loyaltyDialogText;

    @SerializedName("loyalty_dialog_button_yes")
    public String loyaltyDialogButtonYes;

    @SerializedName("loyalty_dialog_button_no")
    public String loyaltyDialogButtonNo;

    /**
     * The go_plus group has only title, description and button keys, with no subtitle, logged-in
     * state or dialog.
     */
    @SerializedName("go_plus_text_title")
    public String goPlusTextTitle;

    @SerializedName("go_plus_text_description")
    public String goPlusTextDescription;

    @SerializedName("go_plus_text_button")
    public String goPlusTextButton;

    @SerializedName("payments_text_title")
    public String paymentsTextTitle;

    @SerializedName("payments_text_subtitle")
    public String paymentsTextSubtitle;

    @SerializedName("payments_text_description")
    public String paymentsTextDescription;

    /**
     * Payments, like loyalty, has both logged-out and logged-in button labels.
     */
    @SerializedName("payments_button_logged_out")
    public String paymentsButtonLoggedOut;

    @SerializedName("payments_button_logged_in")
    public String paymentsButtonLoggedIn;

    @SerializedName("payments_dialog_text")
    public String paymentsDialogText;

    @SerializedName("payments_dialog_button_yes")
    public String paymentsDialogButtonYes;

    @SerializedName("payments_dialog_button_no")
    public String paymentsDialogButtonNo;

    /**
     * The my_garage group mirrors drive: a logged-in button only, plus a dialog with yes and no
     * buttons.
     */
    @SerializedName("my_garage_text_title")
    public String myGarageTextTitle;

    @SerializedName("my_garage_text_subtitle")
    public String myGarageTextSubtitle;

    @SerializedName("my_garage_text_description")
    public String myGarageTextDescription;

    @SerializedName("my_garage_button_logged_in")
    public String myGarageButtonLoggedIn;

    @SerializedName("my_garage_dialog_text")
    public String myGarageDialogText;

    @SerializedName("my_garage_dialog_button_yes")
    public String myGarageDialogButtonYes;

    @SerializedName("my_garage_dialog_button_no")
    public String myGarageDialogButtonNo;
}
